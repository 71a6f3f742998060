package com.belvovio.omk.bean;

/**
 * A row of the home-service list (Home/Apindex/appoint): the same bookable item as the detail.
 */
public class GoodsVo extends GoodsDetailVo {
}
