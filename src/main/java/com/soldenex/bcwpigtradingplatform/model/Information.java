/*
 * Carries one information entry: name, type, big category, content, image, creation time in two
 * forms, remark and id. It is Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR ties the
 * constructor into Android's unparcelling.
 */
package com.soldenex.bcwpigtradingplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Information implements Parcelable
{
    private String informationName;//信息名称
    private String informationType;//信息类型
    /**
     * Boxed Long that may be null. For that reason it is written with writeValue and read with
     * readValue instead of writeLong and readLong.
     */
    private Long informationId;//id
    private String informationBigType;//信息大类
    private String createdTimeStr;// 创建时间字符串
    private String informationContent;//信息内容
    private String informationImg;//信息图片
    private String createdTime;//创建时间
    private String remark;//备注

    public String getInformationName()
    {
        return informationName;
    }

    public void setInformationName(String informationName)
    {
        this.informationName = informationName;
    }

    public String getInformationType()
    {
        return informationType;
    }

    public void setInformationType(String informationType)
    {
        this.informationType = informationType;
    }

    public Long getInformationId()
    {
        return informationId;
    }

    public void setInformationId(Long informationId)
    {
        this.informationId = informationId;
    }

    public String getInformationBigType()
    {
        return informationBigType;
    }

    public void setInformationBigType(String informationBigType)
    {
        this.informationBigType = informationBigType;
    }

    public String getInformationContent()
    {
        return informationContent;
    }

    public void setInformationContent(String informationContent)
    {
        this.informationContent = informationContent;
    }

    public String getInformationImg()
    {
        return informationImg;
    }

    public void setInformationImg(String informationImg)
    {
        this.informationImg = informationImg;
    }

    public String getCreatedTimeStr()
    {
        return createdTimeStr;
    }

    public void setCreatedTimeStr(String createdTimeStr)
    {
        this.createdTimeStr = createdTimeStr;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getCreatedTime()
    {
        return createdTime;
    }

    public void setCreatedTime(String createdTime)
    {
        this.createdTime = createdTime;
    }

    @Override
    public int describeContents()
    {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is name, type, id, big type, content, image, time string, remark and
        // time. This is not the field declaration order, and the Parcel constructor must follow
        // this list, not the declarations.
        dest.writeString(this.informationName);
        dest.writeString(this.informationType);
        // writeValue stores a type tag before the value, so a null id comes back as null.
        dest.writeValue(this.informationId);
        dest.writeString(this.informationBigType);
        dest.writeString(this.informationContent);
        dest.writeString(this.informationImg);
        dest.writeString(this.createdTimeStr);
        dest.writeString(this.remark);
        dest.writeString(this.createdTime);
    }

    /**
     * Empty constructor for code that fills the object through setters.
     */
    public Information()
    {
    }

    protected Information(Parcel in)
    {
        this.informationName = in.readString();
        this.informationType = in.readString();
        // readValue needs a class loader to rebuild the value; the result is cast back to Long and
        // is null if null was written.
        this.informationId = (Long) in.readValue(Long.class.getClassLoader());
        this.informationBigType = in.readString();
        this.informationContent = in.readString();
        this.informationImg = in.readString();
        this.createdTimeStr = in.readString();
        this.remark = in.readString();
        this.createdTime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field when rebuilding an Information from a
     * Parcel.
     */
    public static final Creator<Information> CREATOR = new Creator<Information>()
    {
        @Override
        public Information createFromParcel(Parcel source)
        {
            return new Information(source);
        }

        @Override
        public Information[] newArray(int size)
        {
            return new Information[size];
        }
    };
}
