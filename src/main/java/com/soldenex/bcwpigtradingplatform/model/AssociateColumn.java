/*
 * Holds one sale record of a batch: farmer and customer names, vehicle plate, head count, weights,
 * agreed, payable and paid money, and a mall publishing status. It also keeps bookkeeping fields
 * such as id, delete flag and update time. Each field has a plain getter and setter. The class is
 * Parcelable, so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * handle the seventeen fields in one fixed order, and CREATOR links the two.
 */
package com.soldenex.bcwpigtradingplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssociateColumn implements Parcelable
{
    private String farmername;
    private String id;
    private String remark;
    /**
     * updateAt and sellingdate are primitive longs, so an unset value reads as 0 rather than null.
     */
    private long updateAt;
    private String delFlag;
    private String batchcode;
    private long sellingdate;
    private String customername;//	客户名称
    private String carplate;//	车牌号码
    /**
     * Counts, weights and money are kept as Strings. Any arithmetic needs parsing first, and null
     * or non-numeric text must be handled by the caller.
     */
    private String sellingamount;//出售数量
    private String sellingweight;//规定批次成交总重
    private String sellingavgweight;//平均重量
    private String sellingmoney;//成交金额；
    private String shouldmoney;//应付金额；
    private String realmoney;//实付金额；
    private String checknum;
    /**
     * An int, so it reads as 0 when it was never set.
     */
    private int mallstatus;//商城信息发布状态

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public long getUpdateAt()
    {
        return updateAt;
    }

    public void setUpdateAt(long updateAt)
    {
        this.updateAt = updateAt;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getBatchcode()
    {
        return batchcode;
    }

    public void setBatchcode(String batchcode)
    {
        this.batchcode = batchcode;
    }

    public long getSellingdate()
    {
        return sellingdate;
    }

    public void setSellingdate(long sellingdate)
    {
        this.sellingdate = sellingdate;
    }

    public String getCustomername()
    {
        return customername;
    }

    public void setCustomername(String customername)
    {
        this.customername = customername;
    }

    public String getCarplate()
    {
        return carplate;
    }

    public void setCarplate(String carplate)
    {
        this.carplate = carplate;
    }

    public String getSellingamount()
    {
        return sellingamount;
    }

    public void setSellingamount(String sellingamount)
    {
        this.sellingamount = sellingamount;
    }

    public String getSellingweight()
    {
        return sellingweight;
    }

    public void setSellingweight(String sellingweight)
    {
        this.sellingweight = sellingweight;
    }

    public String getSellingavgweight()
    {
        return sellingavgweight;
    }

    public void setSellingavgweight(String sellingavgweight)
    {
        this.sellingavgweight = sellingavgweight;
    }

    public String getSellingmoney()
    {
        return sellingmoney;
    }

    public void setSellingmoney(String sellingmoney)
    {
        this.sellingmoney = sellingmoney;
    }

    public String getShouldmoney()
    {
        return shouldmoney;
    }

    public void setShouldmoney(String shouldmoney)
    {
        this.shouldmoney = shouldmoney;
    }

    public String getRealmoney()
    {
        return realmoney;
    }

    public void setRealmoney(String realmoney)
    {
        this.realmoney = realmoney;
    }

    public String getChecknum()
    {
        return checknum;
    }

    public void setChecknum(String checknum)
    {
        this.checknum = checknum;
    }

    public int getMallstatus()
    {
        return mallstatus;
    }

    public void setMallstatus(int mallstatus)
    {
        this.mallstatus = mallstatus;
    }

    public String getFarmername()
    {
        return farmername;
    }

    public void setFarmername(String farmername)
    {
        this.farmername = farmername;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel stores no field names, only a sequence of values. This write order must match the
        // read order in AssociateColumn(Parcel) exactly, or every later value shifts into the
        // wrong field.
        dest.writeString(this.farmername);
        dest.writeString(this.id);
        dest.writeString(this.remark);
        // A long takes a different slot than a string, so the reader must call readLong at this
        // same position. The same holds for the second long and the final int.
        dest.writeLong(this.updateAt);
        dest.writeString(this.delFlag);
        dest.writeString(this.batchcode);
        dest.writeLong(this.sellingdate);
        dest.writeString(this.customername);
        dest.writeString(this.carplate);
        dest.writeString(this.sellingamount);
        dest.writeString(this.sellingweight);
        dest.writeString(this.sellingavgweight);
        dest.writeString(this.sellingmoney);
        dest.writeString(this.shouldmoney);
        dest.writeString(this.realmoney);
        dest.writeString(this.checknum);
        dest.writeInt(this.mallstatus);
    }

    /**
     * Empty constructor for code that fills the object through setters.
     */
    public AssociateColumn()
    {
    }

    /**
     * Reads the fields in the same sequence that writeToParcel writes them. Because it is
     * protected, outside code that is neither in this package nor a subclass creates instances
     * through CREATOR.
     */
    protected AssociateColumn(Parcel in)
    {
        this.farmername = in.readString();
        this.id = in.readString();
        this.remark = in.readString();
        this.updateAt = in.readLong();
        this.delFlag = in.readString();
        this.batchcode = in.readString();
        this.sellingdate = in.readLong();
        this.customername = in.readString();
        this.carplate = in.readString();
        this.sellingamount = in.readString();
        this.sellingweight = in.readString();
        this.sellingavgweight = in.readString();
        this.sellingmoney = in.readString();
        this.shouldmoney = in.readString();
        this.realmoney = in.readString();
        this.checknum = in.readString();
        this.mallstatus = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR when unparcelling. Without it,
     * reading an AssociateColumn from a Parcel fails at runtime.
     */
    public static final Creator<AssociateColumn> CREATOR = new Creator<AssociateColumn>()
    {
        @Override
        public AssociateColumn createFromParcel(Parcel source)
        {
            return new AssociateColumn(source);
        }

        @Override
        public AssociateColumn[] newArray(int size)
        {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new AssociateColumn[size];
        }
    };

    @Override
    public int describeContents()
    {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
