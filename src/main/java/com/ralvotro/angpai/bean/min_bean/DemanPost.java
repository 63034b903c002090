package com.ralvotro.angpai.bean.min_bean;

import java.util.List;

// a purchase request (求购), posted as JSON
public class DemanPost {
    public String name;
    public String manufacturer;
    public String specification;
    public String expirationTime;
    public int quantity;
    public double price;
    public String leaveMessage;
    public List<String> picture;
}
