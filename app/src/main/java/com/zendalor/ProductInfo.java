/*
 * Plain data holder that NativeManager.pay fills from the game's JSON with Gson, matching keys to
 * these field names, before handing it to the main plugin's pay; toString serves logging.
 */
package com.zendalor;

public class ProductInfo {
    public String orderId;
    public String productId;
    public String productName;
    public int count;
    public float price;
    public String g_ext;

    @Override
    public String toString() {
        return "ProductInfo{" +
                "orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", count='" + count + '\'' +
                ", price='" + price + '\'' +
                ", g_ext='" + g_ext + '\'' +
                '}';
    }
}
