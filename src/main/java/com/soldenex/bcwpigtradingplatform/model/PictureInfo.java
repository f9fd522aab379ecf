/*
 * Describes one picture by name, file path and address, plus two longitude and latitude pairs, and
 * passes it between Android components as a Parcelable. New instances start with every field as
 * empty text. A value rebuilt from a Parcel gets whatever writeToParcel stored, in the same
 * seven-string sequence.
 */
package com.soldenex.bcwpigtradingplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureInfo implements Parcelable {
    /**
     * Each field defaults to an empty string, so an untouched instance returns "" rather than
     * null. A setter can still store null, and that null then survives parceling.
     */
    private String name = "";
    private String path = "";
    /**
     * The coordinates are kept as text in two pairs, suffix O and suffix D. Nothing here parses
     * them, checks their range or relates one pair to the other.
     */
    private String longO = "";  //longitude 经度
    private String latO = "";   //latitude 纬度
    private String longD = "";  //longitude 经度
    private String latD = "";   //latitude 纬度
    private String address = "";

    public PictureInfo() {
    }

    /**
     * Reads the seven strings in the same sequence as writeToParcel, name through address. A field
     * added to one method must take the same position in the other.
     */
    protected PictureInfo(Parcel in) {
        name = in.readString();
        path = in.readString();
        longO = in.readString();
        latO = in.readString();
        longD = in.readString();
        latD = in.readString();
        address = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding a PictureInfo, so it must stay
     * public, static and final.
     */
    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel in) {
            return new PictureInfo(in);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLongO() {
        return longO;
    }

    public void setLongO(String longO) {
        this.longO = longO;
    }

    public String getLatO() {
        return latO;
    }

    public void setLatO(String latO) {
        this.latO = latO;
    }

    public String getLongD() {
        return longD;
    }

    public void setLongD(String longD) {
        this.longD = longD;
    }

    public String getLatD() {
        return latD;
    }

    public void setLatD(String latD) {
        this.latD = latD;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, path, the four coordinates and address in that sequence. Flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.longO);
        dest.writeString(this.latO);
        dest.writeString(this.longD);
        dest.writeString(this.latD);
        dest.writeString(this.address);
    }
}
