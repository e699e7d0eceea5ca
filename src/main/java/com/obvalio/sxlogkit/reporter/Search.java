/*
 * Reports search-related events: search requests, result clicks and keyword triggers. Each event
 * is built as a protobuf message holding the shared common data from Common.getCommonData plus an
 * event-specific payload, then serialized and handed to LoggerManager.sendData under the event's
 * name. Search requests take an extra asynchronous step: the joined keywords are first posted as
 * JSON to a check endpoint, and the event is sent from the HTTP callback only when that check
 * answers with errLevel 0. Array arguments are flattened with StringUtil.join using ';' as
 * separator.
 */
package com.obvalio.sxlogkit.reporter;

import android.content.Context;
import android.util.Log;

import com.obvalio.sxlogkit.Common;
import com.obvalio.sxlogkit.LoggerManager;
import com.obvalio.sxlogkit.pb.CommonProto;
import com.obvalio.sxlogkit.pb.KeywordsTriggerProto;
import com.obvalio.sxlogkit.pb.SearchRequestProto;
import com.obvalio.sxlogkit.pb.SearchResultClickProto;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Search extends SmcicLogger {

    /**
     * Hides SmcicLogger's url field: the constructor fills this one, while methods declared in
     * SmcicLogger, such as setUrl, read and write the inherited one.
     */
    public String url;

    public Search(Context ctx, String group, String url) {
        super(ctx, group);
        this.url = url;
    }

    public void SearchRequest(String[] keyWords, String[] keyWordClassifies, boolean is_history_word_used, boolean is_recommend_word_used, int result_number, String[] resultIds) {

        // Arrays become ';'-separated strings, for example keyWords {"shoe", "red"} gives
        // "shoe;red", which is also the text sent for checking.
        String str_key_word = StringUtil.join(keyWords, ";");
        String str_key_word_classify = StringUtil.join(keyWordClassifies, ";");
        String str_result_ids = StringUtil.join(resultIds, ";");
        JSONObject object=new JSONObject();
        try {
            object.put("text",str_key_word);
        // The call is asynchronous: SearchRequest returns at once, and the event is sent, if at
        // all, later on the HTTP client's callback thread.
        Common.post("https://topic.example/check-v2/APP_KEY_PLACEHOLDER",
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        object.toString()
                ), new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    Log.i("LogReqeust ", res);
                    try {
                       // org.json's getJSONObject and getInt throw JSONException when data or
                       // errLevel is missing, so such a reply ends in the catch below and no event
                       // is sent.
                       JSONObject object=new JSONObject(res).getJSONObject("data");
                        if(object!=null){
                          int errLevel=  object.getInt("errLevel");
                          if(errLevel==0){
                              //仅当errLevel为0时才上报搜索请求
                              __SearchRequest("SearchRequest", str_key_word, str_key_word_classify, is_history_word_used, is_recommend_word_used, result_number, str_result_ids);
                          }
                            Log.e("object：：","dddddddddd"+errLevel);
                        }
                    } catch (JSONException e) {
                        Log.e("LogReqeust ", "unexpected check response", e);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
        } catch (JSONException e) {
            // JSONObject.put only throws for a null key or a non-finite number, which a literal
            // key with a string value cannot produce; it is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }



    private void __SearchRequest(String methodName, String keyWord, String keyWordClassify, boolean isHistoryWordUsed, boolean isRecommendWordUsed, int resultNumber, String resultIds) {

        CommonProto.Common commonData = Common.getCommonData(methodName);


        SearchRequestProto.SearchRequestData data = null;

        data = SearchRequestProto.SearchRequestData.newBuilder()
                .setKeyWord(keyWord)
                .setKeyWordClassify(keyWordClassify)
                .setIsHistoryWordUsed(isHistoryWordUsed)
                .setIsRecommendWordUsed(isRecommendWordUsed)
                .setResultNumber(resultNumber)
                .setResultIds(resultIds).build();

        LoggerManager.sendData(methodName, SearchRequestProto.SearchRequest.newBuilder()
                .setCommon(commonData)
                .setData(data).build().toByteArray());
    }

    public void SearchResultClick(String keyWord, String[] keyWordClassifies, int positionNumber, String commodityId, String commodityName) {
        // String arguments are passed through checkNull before being set on the protobuf builder,
        // whose setters reject null.
        keyWord = StringUtil.checkNull(keyWord);
        commodityId = StringUtil.checkNull(commodityId);
        commodityName = StringUtil.checkNull(commodityName);


        // Frame 0 of a new Throwable is this method, on Android and on the JVM alike. The event is
        // therefore named "SearchResultClick", and renaming this method renames the event.
        String methodName = new Throwable().getStackTrace()[0].getMethodName();

        __SearchResultClick(methodName, keyWord, keyWordClassifies, positionNumber, commodityId, commodityName);

    }

    /**
     * Builds and sends the click event under the name chosen by SearchResultClick; the
     * classifications array is joined here rather than in the caller.
     */
    private void __SearchResultClick(String methodName, String keyWord, String[] KeyWordClassifies, int positionNumber, String commodityId, String commodityName) {

        String keyWordClassifies = StringUtil.join(KeyWordClassifies, ";");

        CommonProto.Common commonData = Common.getCommonData(methodName);

        SearchResultClickProto.SearchResultClickData data = null;


        data = SearchResultClickProto.SearchResultClickData.newBuilder()
                .setKeyWord(keyWord)
                .setKeyWordClassify(keyWordClassifies)
                .setPositionNumber(positionNumber)
                .setCommodityId(commodityId)
                .setCommodityName(commodityName).build();

        LoggerManager.sendData(methodName, SearchResultClickProto.SearchResultClick.newBuilder()
                .setCommon(commonData)
                .setData(data).build().toByteArray());
    }

    public void KeywordsTrigger(String triggerPosition) {
        triggerPosition = StringUtil.checkNull(triggerPosition);


        // As in SearchResultClick, frame 0 gives this method's own name, "KeywordsTrigger".
        String methodName = new Throwable().getStackTrace()[0].getMethodName();
        CommonProto.Common commonData = Common.getCommonData(methodName);

        KeywordsTriggerProto.KeywordsTriggerData data = null;


        // Only the trigger position goes into the payload; the rest of the context comes from the
        // common data.
        data = KeywordsTriggerProto.KeywordsTriggerData.newBuilder().setTriggerPosition(triggerPosition).build();

        LoggerManager.sendData(methodName, KeywordsTriggerProto.KeywordsTrigger.newBuilder()
                .setCommon(commonData)
                .setData(data).build().toByteArray());
    }
}
