/*
 * Builds and checks ResultData values, using code 200 for success and 100 for failure.
 */
package com.misarex.asynchttp;

/**
 * @Description:  结果管理
 */
public class ResultManager {

    /**
     * 创建成功data code
     */
    public static final int OK = 200;

    /**
     * 错误data code
     */
    public static final int ERROR = 100;

    /**
     * False for null and for any code other than 200, including ERROR and codes set elsewhere.
     */
    public static boolean isOk(ResultData resultData){
        return resultData != null && resultData.getCode() == OK;
    }

    public static ResultData createSuccessData(Object data){
        ResultData resultData = new ResultData();
        resultData.setCode(OK);
        resultData.setData(data);
        return resultData;
    }

    public static ResultData createFailData(String message){
        ResultData resultData = new ResultData();
        resultData.setCode(ERROR);
        resultData.setMessage(message);
        return resultData;
    }
}
