package com.dalribex.mebikeapp.data.entity.peoplego.home;

public class PeopleGoHomeMenuData {
}
