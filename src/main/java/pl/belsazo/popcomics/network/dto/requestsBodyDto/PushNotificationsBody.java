/*
 * Request body that registers a device for push notifications. It carries a token, a protocol and
 * identifying details of the device, each sent under the snake_case key in its @SerializedName.
 * All five values are set together in the constructor, and the setters can replace them one by
 * one.
 */
package pl.belsazo.popcomics.network.dto.requestsBodyDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotificationsBody {

    /**
     * No field is checked for null or emptiness; whatever the constructor or a setter receives is
     * what gets sent.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("protocol")
    @Expose
    private String protocol;
    @SerializedName("device_uid")
    @Expose
    private String deviceUid;
    @SerializedName("device_ios")
    @Expose
    private String deviceIos;
    @SerializedName("device_name")
    @Expose
    private String deviceName;

    /**
     * All five parameters are Strings, so the compiler cannot catch swapped arguments. Pass them
     * in the order token, protocol, device uid, device ios, device name, because each one lands in
     * the field at the same position.
     */
    public PushNotificationsBody(String token, String protocol, String deviceUid, String deviceIos, String deviceName) {
        this.token = token;
        this.protocol = protocol;
        this.deviceUid = deviceUid;
        this.deviceIos = deviceIos;
        this.deviceName = deviceName;
    }

    /**
     *
     * @return
     * The token
     */
    public String getToken() {
        return token;
    }

    /**
     *
     * @param token
     * The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     *
     * @return
     * The protocol
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     *
     * @param protocol
     * The protocol
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     *
     * @return
     * The deviceUid
     */
    public String getDeviceUid() {
        return deviceUid;
    }

    /**
     *
     * @param deviceUid
     * The device_uid
     */
    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    /**
     *
     * @return
     * The deviceIos
     */
    public String getDeviceIos() {
        return deviceIos;
    }

    /**
     *
     * @param deviceIos
     * The device_ios
     */
    public void setDeviceIos(String deviceIos) {
        this.deviceIos = deviceIos;
    }

    /**
     *
     * @return
     * The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     *
     * @param deviceName
     * The device_name
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

}
