package com.baselibrary;

/**
 * EventBus event of the web/video player: a code ("playTime", "closePlay", "fullScreen")
 * and an optional parameter (a boxed Integer for the time events).
 */
public class MessageBus {

    private final String codeType;
    private final Object param1;

    private MessageBus(Builder builder) {
        codeType = builder.codeType;
        param1 = builder.param1;
    }

    public String getCodeType() {
        return codeType;
    }

    public Object getParam1() {
        return param1;
    }

    public static class Builder {
        private String codeType = "";
        private Object param1;

        public Builder codeType(String codeType) {
            this.codeType = codeType;
            return this;
        }

        public Builder param1(Object param1) {
            this.param1 = param1;
            return this;
        }

        public MessageBus build() {
            return new MessageBus(this);
        }
    }
}
