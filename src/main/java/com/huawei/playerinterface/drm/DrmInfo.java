/*
 * Carries DRM settings for one of five drmType strings, moves them across processes as a
 * Parcelable, and applies them to a PEPlayer and OTTCA in setDrmInfo. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. isValid gates setDrmInfo: only the type
 * checked by isVerimatrixComplete needs all four of its fields, and the other recognized types
 * pass with any content. toString hides licenseCData and novelData and masks novelServer for
 * logging.
 */
package com.huawei.playerinterface.drm;

import util.text.codec.TextCodec;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.PEPlayerInterface.PEOttCaConfig;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;
import com.huawei.ca.OTTCA;
import com.huawei.player.dmpbase.TraceLogger;

public class DrmInfo implements Parcelable {
    /**
     * Parcelable requires this factory; receivers rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DrmInfo> CREATOR = new Parcelable.Creator<DrmInfo>() {
        @Override
        public DrmInfo createFromParcel(Parcel in) {
            return new DrmInfo(in);
        }

        @Override
        public DrmInfo[] newArray(int size) {
            return new DrmInfo[size];
        }
    };
    /**
     * Values sent with the DRM-type selector parameter in setDrmInfo, one for each drmType branch.
     */
    private int typeVerimatrix = 0;
    private int typePlayReady = 1;
    private int typeNovel = 2;
    private int typeWideVine = 3;
    private int typeNagraWideVine = 4;
    // ///////verimatrix
    private String verimatrixServer;// 必选
    private String companyName;
    private String deviceId;
    private String logPath;
    // ///////playready
    private String playReadyHeader;

    private String licenseCData;
    private String playReadyServer;
    private String whitelist;
    // ///////novel
    private String novelServer;
    private byte[] novelData;

    private String novelLicense;
    private String widevineUrl;
    private String widevineHeader;
    private String widevineCustomData;
    private String novelHttpHeader;
    private String drmType;

    /**
     * TextUtils.isEmpty treats null and "" alike, so each of the four fields must hold at least
     * one character.
     */
    private boolean isVerimatrixComplete() {
        if (!TextUtils.isEmpty(verimatrixServer)
                && !TextUtils.isEmpty(companyName)
                && !TextUtils.isEmpty(deviceId)
                && !TextUtils.isEmpty(logPath)) {
            return true;
        }
        return false;
    }

    /**
     * A null or unrecognized drmType falls through to false. Because the literals call equals, a
     * null drmType raises no exception.
     */
    private boolean isValid() {
        if ("Verimatrix".equals(drmType)) {
            return isVerimatrixComplete();
        } else if ("PlayReady".equals(drmType)) {
            return true;
        } else if ("Novel".equals(drmType)) {
            return true;
        } else if ("WideVine".equals(drmType)) {
            return true;
        } else if ("Nagra_WideVine".equals(drmType)) {
            return true;
        }
        return false;
    }

    /**
     * Only the fields of the current drmType are printed; licenseCData and novelData appear as
     * asterisks.
     */
    @Override
    public String toString() {
        StringBuilder sBuilder = new StringBuilder("DRMInfo:");
        sBuilder.append("    DRMType=" + drmType);
        if ("Verimatrix".equals(drmType)) {
            sBuilder.append("    server=" + verimatrixServer);
            sBuilder.append("    deviceId=" + deviceId);
            sBuilder.append("    companyName=" + companyName);
            sBuilder.append("    logPath=" + logPath);
        } else if ("PlayReady".equals(drmType)) {
            sBuilder.append("    server=" + playReadyServer);
            sBuilder.append("    header=" + playReadyHeader);
            sBuilder.append("    licenseCData=*****");
            sBuilder.append("    whilelist=" + whitelist);
        } else if ("Novel".equals(drmType)) {
            sBuilder.append("    server=" + TextCodec.mask(novelServer));
            sBuilder.append("    data=*******");
            sBuilder.append("    httpheader=" + novelHttpHeader);
        } else if ("WideVine".equals(drmType) || "Nagra_WideVine".equals(drmType)) {
            sBuilder.append("    widevine_url=" + widevineUrl);
            sBuilder.append("    widevine_header=" + widevineHeader);
            sBuilder.append("    widevine_customData:" + widevineCustomData);
        }

        return sBuilder.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor; adding or moving a field
        // means changing both places.
        dest.writeString(drmType);
        dest.writeString(verimatrixServer);
        dest.writeString(deviceId);
        dest.writeString(companyName);
        dest.writeString(logPath);
        dest.writeString(playReadyHeader);
        dest.writeString(licenseCData);
        dest.writeString(playReadyServer);
        dest.writeString(whitelist);
        dest.writeString(novelServer);
        // Written with writeValue and read back with readValue, so a null array makes the round
        // trip.
        dest.writeValue(novelData);
        dest.writeString(novelLicense);
        dest.writeString(widevineUrl);
        dest.writeString(widevineHeader);
        dest.writeString(widevineCustomData);
        dest.writeString(novelHttpHeader);
    }

    /**
     * Returns the error codes collected by the branch for drmType. If isValid fails, it logs the
     * config and returns without touching the player.
     */
    public int setDrmInfo(PEPlayer pePlayer) {
        int errorCode = 0;
        TraceLogger.verbose("DRMInfo", "setDRMInfo()");
        if (isValid() == false) {
            TraceLogger.error("DRMInfo", "setDRMInfo(): fail,DRMConfig is:" + this);
            return errorCode;
        }
        // 244181210 selects the DRM type, 244163292 passes the DRM config
        if (drmType.equals("Verimatrix")) {

            VeriMatrixCaInfo paramInfo = new VeriMatrixCaInfo(verimatrixServer, companyName,deviceId, logPath);
            TraceLogger.verbose("DRMInfo", "setDRMInfo():" + paramInfo);
            errorCode  = OTTCA.setVerimatrixInfo(paramInfo);
            pePlayer.pePlayer_SetParam(244181210, typeVerimatrix);
        } else if (drmType.equals("PlayReady")) {
            PEOttCaConfig config = new PEOttCaConfig(playReadyHeader,licenseCData, playReadyServer, whitelist);
            // SetParam results are not added in this branch, so it returns 0.
            pePlayer.pePlayer_SetParam(244181210, typePlayReady);
            pePlayer.pePlayer_SetParam(244163292, config);
            TraceLogger.verbose("DRMInfo", "setDRMInfo():" + config);
        } else if (drmType.equals("Novel")) {
            // Each optional setting is sent only when present, and the return codes are added
            // together.
            if (novelServer != null) {
                errorCode += OTTCA.setNovelServer(this.novelServer);
            }
            if (novelData != null && novelData.length > 0) {
                errorCode += OTTCA.setNovelData(this.novelData);
            }
            if (novelHttpHeader != null && novelHttpHeader.length() > 0) {
                errorCode += OTTCA.setNovelHttpHeader(this.novelHttpHeader);
            }
            // The selector and license config are set only when novelLicense is non-null, while
            // registerNovel(1) runs either way.
            if (novelLicense != null) {
                pePlayer.pePlayer_SetParam(244181210, typeNovel);
                PEOttCaConfig config = new PEOttCaConfig(novelLicense);
                pePlayer.pePlayer_SetParam(244163292, config);
                TraceLogger.verbose("DRMInfo", "setDRMInfo():" + config);

            }
            TraceLogger.info("DRMInfo", "setDRMInfo  registNovel");
            OTTCA.registerNovel(1);
        } else if (drmType.equals("WideVine")) {
            pePlayer.pePlayer_SetParam(244181210, typeWideVine);
            PEOttCaConfig config = new PEOttCaConfig(widevineUrl, widevineHeader, widevineCustomData);
            TraceLogger.verbose("DRMInfo", "setDRMInfo widVine url:" + widevineUrl + " customData:" + widevineCustomData);
            errorCode += pePlayer.pePlayer_SetParam(244163292, config);
            TraceLogger.verbose("DRMInfo", "setDRMInfo():" + config);
        } else if (drmType.equals("Nagra_WideVine")) {
            // Same steps as the branch above; only the selector value differs.
            pePlayer.pePlayer_SetParam(244181210, typeNagraWideVine);
            PEOttCaConfig config = new PEOttCaConfig(widevineUrl, widevineHeader, widevineCustomData);
            TraceLogger.verbose("DRMInfo", "setDRMInfo nagra widVine url:" + widevineUrl + " customData:" + widevineCustomData);
            errorCode += pePlayer.pePlayer_SetParam(244163292, config);
            TraceLogger.verbose("DRMInfo", "setDRMInfo():" + config);
        }

        return errorCode;
    }

    public DrmInfo() {

    }

    /**
     * Reads the fields in writeToParcel's order. novelData uses a class loader for readValue.
     */
    public DrmInfo(Parcel in) {
        super();
        drmType = in.readString();
        verimatrixServer = in.readString();
        deviceId = in.readString();
        companyName = in.readString();
        logPath = in.readString();
        playReadyHeader = in.readString();
        licenseCData = in.readString();
        playReadyServer = in.readString();
        whitelist = in.readString();
        novelServer = in.readString();
        novelData = (byte[]) in.readValue(Byte.class.getClassLoader());
        novelLicense = in.readString();
        widevineUrl = in.readString();
        widevineHeader = in.readString();
        widevineCustomData = in.readString();
        novelHttpHeader = in.readString();
    }

}
