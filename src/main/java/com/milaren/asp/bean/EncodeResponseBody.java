package com.milaren.asp.bean;

/**
 * The encrypted envelope every backend endpoint answers with; data is the cipher text that
 * app.featureusage.AesDecryptor.decrypt turns into the JSON of a NetResponseBody.
 */
public class EncodeResponseBody {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
