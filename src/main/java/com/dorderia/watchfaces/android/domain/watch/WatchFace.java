/*
 * Serializable value object describing one watch face, with setters and getters for every field
 * plus an all-fields constructor. Identity rests on id alone: equals and hashCode ignore every
 * other field. Two objects with the same id but different downloads or category therefore count as
 * equal in sets, maps and list lookups.
 */
package com.dorderia.watchfaces.android.domain.watch;

import java.io.Serializable;
import java.util.Objects;

public class WatchFace implements Serializable {
    private int id;
    private String gif;
    private String bin;
    private String info;
    private String language;
    private long downloads;
    private long time;
    private String category;
    private String watchType;
    private String timeFormat;
    private String author;

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDownloads(long downloads) {
        this.downloads = downloads;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    /**
     * id drives equals and hashCode, so changing it while the object sits in a HashSet or is a
     * HashMap key makes it unfindable there.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }

    /**
     * Parameters follow field order, with several String arguments in a row, so swapping two of
     * them still compiles.
     */
    public WatchFace(int id, String gif, String bin, String info, String
            language, long downloads, long time, String category, String watchType, String timeFormat, String author) {
        this.id = id;
        this.gif = gif;
        this.bin = bin;
        this.info = info;
        this.language = language;
        this.downloads = downloads;
        this.time = time;
        this.category = category;
        this.watchType = watchType;
        this.timeFormat = timeFormat;
        this.author = author;
    }

    /**
     * Leaves strings null and numbers zero, and the fields are then set through the setters.
     */
    public WatchFace() {
    }

    public int getId() {
        return id;
    }

    public String getGif() {
        return gif;
    }

    public String getBin() {
        return bin;
    }

    public String getInfo() {
        return info;
    }

    public String getLanguage() {
        return language;
    }

    public long getDownloads() {
        return downloads;
    }

    public long getTime() {
        return time;
    }

    public String getCategory() {
        return category;
    }

    public String getWatchType() {
        return watchType;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getAuthor() {
        return author;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // WatchFace and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        WatchFace watchFace = (WatchFace) o;
        return id == watchFace.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash over a single int wraps it in an array and gives 31 plus id; for example,
        // id 11 hashes to 42.
        return Objects.hash(id);
    }
}
