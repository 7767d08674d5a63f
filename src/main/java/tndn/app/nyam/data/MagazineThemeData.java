/*
 * Serializable holder for one magazine theme entry, made of two int indexes, a text content and an
 * int whatis. Setters store values as given, and toString prints all four fields.
 */
package tndn.app.nyam.data;

import java.io.Serializable;

public class MagazineThemeData implements Serializable{
    int idx;
    int idx_imageFilePath;
    String content;
    /**
     * Starts at 0 until setWhatis is called, the same value an unset int field would have.
     */
    int whatis = 0;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getIdx_imageFilePath() {
        return idx_imageFilePath;
    }

    public void setIdx_imageFilePath(int idx_imageFilePath) {
        this.idx_imageFilePath = idx_imageFilePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWhatis() {
        return whatis;
    }


    public void setWhatis(int whatis) {
        this.whatis = whatis;
    }

    @Override
    public String toString() {
        return "MagazineThemeData{" +
                "idx=" + idx +
                ", idx_imageFilePath=" + idx_imageFilePath +
                ", content='" + content + '\'' +
                ", whatis=" + whatis +
                '}';
    }
}
