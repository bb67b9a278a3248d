package com.misarex.asynchttp;

/**
 * The result of a blocking Http call: code (ResultManager.OK / ERROR), the body as data, or an
 * error message.
 */
public class ResultData {

    private int code;
    private Object data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
