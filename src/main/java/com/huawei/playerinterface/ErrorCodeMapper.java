package com.huawei.playerinterface;

/**
 * Maps an engine error to the code a player reports: invalid source codes become INVALID_URL,
 * everything else MEDIA_ERROR. The engine's own code travels on as the last error.
 */
public class ErrorCodeMapper {

    public static int toPlayerError(int code, int spec) {
        if (code == ErrorType.INVALID_URL.getCode()) {
            return ErrorType.INVALID_URL.getCode();
        }
        return ErrorType.MEDIA_ERROR.getCode();
    }
}
