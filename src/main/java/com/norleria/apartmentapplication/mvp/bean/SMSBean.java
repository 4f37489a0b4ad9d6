/*
 * Holds four String values (Message, RequestId, BizId, Code) behind getters and setters, plus a
 * toString for logging. The fields start with capital letters while the setter parameters are
 * lowercase, which is why a bare assignment such as Message = message reaches the field.
 */
package com.norleria.apartmentapplication.mvp.bean;

public class SMSBean {

    private String Message;
    private String RequestId;
    private String BizId;
    private String Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        // This works without "this." only because the parameter's case differs from the field's;
        // renaming the parameter to Message would shadow the field and leave the field unchanged.
        Message = message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getBizId() {
        return BizId;
    }

    public void setBizId(String bizId) {
        BizId = bizId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Labels the first field as message in lowercase while the other labels match their field
     * names, and it adds no trailing line break.
     */
    @Override
    public String toString() {
        return "SMSBean{" +
                "message='" + Message + '\'' +
                ", RequestId='" + RequestId + '\'' +
                ", BizId='" + BizId + '\'' +
                ", Code='" + Code + '\'' +
                '}';
    }
}
