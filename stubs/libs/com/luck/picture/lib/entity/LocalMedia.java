// Stand-in for the unserved PictureSelector library (com.github.LuckSiege.PictureSelector): one
// picked picture, its file path and, when the picker compressed it, the compressed copy's path
// ("" when it did not).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath = "";

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
