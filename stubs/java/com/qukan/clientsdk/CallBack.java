// Stand-in for the Qukan live client SDK (com.qukan.clientsdk, not served): its callback
// interfaces.
package com.qukan.clientsdk;

public class CallBack {

    public interface TakePictureListener {
        void takePictureComplete(String path);
    }
}
