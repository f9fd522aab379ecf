/*
 * Serializable holder of three strings, ScnId, PdId and URL, with plain getters and setters and no
 * checks.
 */
package com.quariren.entity;

import java.io.Serializable;

public class URLInf implements Serializable {
    private String ScnId;
    private String PdId;
    private String URL;

    public String getScnId() {
        return this.ScnId;
    }

    public String getPdId() {
        return this.PdId;
    }

    public String getURL() {
        return this.URL;
    }

    public void setPdId(String pdId) {
        this.PdId = pdId;
    }

    public void setScnId(String scnId) {
        this.ScnId = scnId;
    }

    public void setURL(String url) {
        this.URL = url;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; a null field prints as null.
        return "URLInf{ScnId=\'" + this.ScnId + '\'' + ", PdId=\'" + this.PdId + '\'' + ", URL=\'" + this.URL + '\'' + '}';
    }
}
