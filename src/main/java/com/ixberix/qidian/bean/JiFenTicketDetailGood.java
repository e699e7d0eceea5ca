/*
 * Carries one redeemable goods order in full: goods details, payment in integral, order ids and
 * state, a redeem code with its QR value and expiry, the purchase outcome, member details and shop
 * info. Every field is private with a plain getter and setter, and nothing is computed or
 * validated. State codes and their matching text fields, such as redeem_code_state and
 * redeem_code_state_str, are therefore only as consistent as the data stored in them.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

public class JiFenTicketDetailGood implements Serializable {
    /**
     * Names keep underscores, so renaming a field or accessor changes the property name seen by
     * any name-based mapping.
     */
    private String goods_name;
    private String goods_thumbs;
    private String goods_description;
    private int goods_id;
    /**
     * The cost is held as display text, separate from the numeric pay_integral.
     */
    private String num_cost_str;
    /**
     * Stored as a bare integer code; no constants or meanings are defined in this class.
     */
    private int order_state;
    private int order_id;
    private int pay_type;
    /**
     * Numeric amount that defaults to 0 until set.
     */
    private int pay_integral;
    private String redeem_code;
    /**
     * Holds a QR value as a string, set independently of the plain code above.
     */
    private String redeem_qrcode;
    private String redeem_code_secret;

    /**
     * Kept as text, unlike the integer order_id, and set independently of it.
     */
    private String order_number;
    /**
     * Paired with redeem_code_state_str; setting one does not update the other.
     */
    private int redeem_code_state;
    private String redeem_code_state_str;
    /**
     * Expiry comes in two forms, a raw value and a display string, each set on its own.
     */
    private String redeem_code_exp_time;
    private String redeem_code_exp_time_str;
    private int buy_type;
    private String rule;
    /**
     * buy_result_state and buy_result form another code and text pair with no link between them
     * here.
     */
    private int buy_result_state;
    private String buy_result;
    private int member_id;
    private int order_type;
    /**
     * Kept as an int rather than a boolean; values other than 0 and 1 are not rejected.
     */
    private int order_delete_switch;
    /**
     * Shop lines, each an icon and a content string; null until set.
     */
    private List<ShopInfo> shops_info;

    private String order_created_at;
    private String order_use_at;
    /**
     * The member's phone number, stored as text with no format checks.
     */
    private String member_phone;

    /**
     * Opening hours and address are also held here as single strings beside the shops_info list.
     */
    private String shops_opening_hours;
    private String shops_shops_address;

    public int getOrder_delete_switch() {
        return order_delete_switch;
    }

    public String getRedeem_code_secret() {
        return redeem_code_secret;
    }

    public void setRedeem_code_secret(String redeem_code_secret) {
        this.redeem_code_secret = redeem_code_secret;
    }

    public void setOrder_delete_switch(int order_delete_switch) {
        this.order_delete_switch = order_delete_switch;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public List<ShopInfo> getShops_info() {
        return shops_info;
    }

    public void setShops_info(List<ShopInfo> shops_info) {
        this.shops_info = shops_info;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getGoods_thumbs() {
        return goods_thumbs;
    }

    public void setGoods_thumbs(String goods_thumbs) {
        this.goods_thumbs = goods_thumbs;
    }

    public int getBuy_result_state() {
        return buy_result_state;
    }

    public void setBuy_result_state(int buy_result_state) {
        this.buy_result_state = buy_result_state;
    }

    public String getBuy_result() {
        return buy_result;
    }

    public void setBuy_result(String buy_result) {
        this.buy_result = buy_result;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getNum_cost_str() {
        return num_cost_str;
    }

    public void setNum_cost_str(String num_cost_str) {
        this.num_cost_str = num_cost_str;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getPay_integral() {
        return pay_integral;
    }

    public void setPay_integral(int pay_integral) {
        this.pay_integral = pay_integral;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public void setRedeem_code(String redeem_code) {
        this.redeem_code = redeem_code;
    }

    public String getRedeem_qrcode() {
        return redeem_qrcode;
    }

    public void setRedeem_qrcode(String redeem_qrcode) {
        this.redeem_qrcode = redeem_qrcode;
    }

    public int getRedeem_code_state() {
        return redeem_code_state;
    }

    public void setRedeem_code_state(int redeem_code_state) {
        this.redeem_code_state = redeem_code_state;
    }

    public String getRedeem_code_state_str() {
        return redeem_code_state_str;
    }

    public void setRedeem_code_state_str(String redeem_code_state_str) {
        this.redeem_code_state_str = redeem_code_state_str;
    }

    public String getRedeem_code_exp_time() {
        return redeem_code_exp_time;
    }

    public void setRedeem_code_exp_time(String redeem_code_exp_time) {
        this.redeem_code_exp_time = redeem_code_exp_time;
    }

    public String getRedeem_code_exp_time_str() {
        return redeem_code_exp_time_str;
    }

    public void setRedeem_code_exp_time_str(String redeem_code_exp_time_str) {
        this.redeem_code_exp_time_str = redeem_code_exp_time_str;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getOrder_created_at() {
        return order_created_at;
    }

    public void setOrder_created_at(String order_created_at) {
        this.order_created_at = order_created_at;
    }

    public String getOrder_use_at() {
        return order_use_at;
    }

    public void setOrder_use_at(String order_use_at) {
        this.order_use_at = order_use_at;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getShops_opening_hours() {
        return shops_opening_hours;
    }

    public void setShops_opening_hours(String shops_opening_hours) {
        this.shops_opening_hours = shops_opening_hours;
    }

    public String getShops_shops_address() {
        return shops_shops_address;
    }

    public void setShops_shops_address(String shops_shops_address) {
        this.shops_shops_address = shops_shops_address;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing JiFenTicketDetailGood
     * instance.
     */
    public class ShopInfo implements Serializable {
        private String icon;
        private String content;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
