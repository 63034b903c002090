/*
 * Records a posted demand and its reply, and is Serializable along with its ImageItem pictures so
 * it can travel whole; plain getters expose most fields.
 */
package com.ralvotro.angpai.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A goods demand the user posted, with the shop's reply.
 */
public class DemandData implements Serializable {
    public int id;
    public String name;
    public String specification;
    public String manufacturer;
    public String leaveMessage;
    public double price;
    public int quantity;
    public String expirationTime;
    public String createTime;
    public String reply;
    /**
     * read is the one field with both a getter and a setter; leaveMessage and picture have no
     * getters and are read as fields.
     */
    public int read;
    /**
     * ImageItem implements Serializable, which keeps this whole object serializable.
     */
    public List<ImageItem> picture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReply() {
        return reply;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
