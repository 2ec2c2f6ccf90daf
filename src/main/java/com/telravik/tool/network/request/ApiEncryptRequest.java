/*
 * Plain holder for the five fields of an encrypted call's body, each read and written through its
 * own getter and setter. The boxed Long and Integer fields stay null until they are set, so an
 * unset timestamp or version reads as null, not zero.
 */
package com.telravik.tool.network.request;

/** Body of an encrypted API call: the encrypted data with its timestamp, nonce, version and signature. */
public class ApiEncryptRequest {
    private String data;
    private Long timestamp;
    private String uuid;
    private Integer ver;
    private String signature;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public Long getTimestamp() { return timestamp; }
    public void setTimestamp(Long timestamp) { this.timestamp = timestamp; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public Integer getVer() { return ver; }
    public void setVer(Integer ver) { this.ver = ver; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
}
