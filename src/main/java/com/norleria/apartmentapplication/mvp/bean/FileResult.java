package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a file upload, read unencrypted: the status and one entry per uploaded file.
 */
public class FileResult implements Serializable {
    private int status;
    private List<FileBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<FileBean> getData() {
        return data;
    }

    public void setData(List<FileBean> data) {
        this.data = data;
    }

    /** One uploaded file; id is its attachment id on the server. */
    public static class FileBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
