package com.example.malik.ez;

//Class to define Email Address & Password
public class Config {

    //Email Definitions
    public static final String EMAIL = "orders@shop.example";
    public static final String PASSWORD = "EMAIL_PASSWORD_PLACEHOLDER";
}
