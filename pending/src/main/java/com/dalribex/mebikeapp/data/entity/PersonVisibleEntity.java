package com.dalribex.mebikeapp.data.entity;

public class PersonVisibleEntity {
}
