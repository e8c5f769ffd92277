/*
 * Gson maps each field to the key in its @SerializedName, so renaming a Java field is harmless but
 * changing an annotation changes the JSON. Only amount is numeric. Every other value, flags and
 * money alike, is held as a String. Gson's string handling reads a JSON number or boolean under
 * those keys as its text, so a captured of true arrives as "true".
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

/** Request body: a fetched Razorpay payment (its own snake_case keys) plus the app's UserId and PackageID. */
public class RazorPayPaymentResponse extends BaseModel {

    /**
     * The app's user id, kept as text here even though GetTopicListByQRCodeReq sends it as an int.
     */
    @SerializedName("UserId")
    private String UserId;
    /**
     * The app's package the payment was made for.
     */
    @SerializedName("PackageID")
    private String PackageID;
    /**
     * Razorpay's id for this payment, separate from UserId above.
     */
    @SerializedName("id")
    private String id;
    /**
     * Razorpay's object kind, as sent.
     */
    @SerializedName("entity")
    private String entity;
    /**
     * The one numeric field. It is a double, so a decimal value in the JSON keeps its fraction.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("status")
    private String status;
    /**
     * Razorpay's order this payment belongs to.
     */
    @SerializedName("order_id")
    private String order_id;
    @SerializedName("invoice_id")
    private String invoice_id;
    /**
     * A flag kept as text, e.g. "false".
     */
    @SerializedName("international")
    private String international;
    /**
     * How the user paid; which of card_id, bank, wallet or vpa is filled depends on it.
     */
    @SerializedName("method")
    private String method;
    /**
     * Held as a String, unlike amount, so any arithmetic needs it parsed first.
     */
    @SerializedName("amount_refunded")
    private String amount_refunded;
    @SerializedName("refund_status")
    private String refund_status;
    /**
     * A flag kept as text, so test it with string comparison rather than as a boolean.
     */
    @SerializedName("captured")
    private String captured;
    @SerializedName("description")
    private String description;
    @SerializedName("card_id")
    private String card_id;
    @SerializedName("bank")
    private String bank;
    @SerializedName("wallet")
    private String wallet;
    @SerializedName("vpa")
    private String vpa;
    @SerializedName("email")
    private String email;
    @SerializedName("contact")
    private String contact;
    /**
     * Read as a plain string.
     */
    @SerializedName("notes")
    private String notes;
    /**
     * Kept as text like amount_refunded, so fee and tax need parsing before any sum.
     */
    @SerializedName("fee")
    private String fee;
    @SerializedName("tax")
    private String tax;
    /**
     * Error fields are copied as Razorpay sent them.
     */
    @SerializedName("error_code")
    private String error_code;
    @SerializedName("error_description")
    private String error_description;
    /**
     * Kept as the raw text sent; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String created_at;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPackageID() {
        return PackageID;
    }

    public void setPackageID(String packageID) {
        PackageID = packageID;
    }

    /**
     * Returns the payment id, not the user id; use getUserId for the latter.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInternational() {
        return international;
    }

    public void setInternational(String international) {
        this.international = international;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAmount_refunded() {
        return amount_refunded;
    }

    public void setAmount_refunded(String amount_refunded) {
        this.amount_refunded = amount_refunded;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getCaptured() {
        return captured;
    }

    public void setCaptured(String captured) {
        this.captured = captured;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
