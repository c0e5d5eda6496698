/*
 * Lists the user's messages through BaseListRefreshActivity. doCallNet requests page mPageNum, 20
 * records at a time, with the stored token, and reports each outcome to callNetFinish as "error",
 * "nodata" or "success", passing the records only on success. getItemView then binds each row's
 * content and creation time from the base class's mListData.
 */
package com.lanbenex.ssfw_cd.root.activity.user.grzx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_cd.root.bean.GetMessageListRequest;
import com.lanbenex.ssfw_cd.root.bean.GetMessageListResponse;
import com.lanbenex.ssfw_cd.root.data.Constants;
import com.lanbenex.ssfw_commonlib.activity.BaseListRefreshActivity;
import com.lanbenex.ssfw_commonlib.net.CommonHttp;
import com.lanbenex.ssfw_commonlib.net.CommonHttpRequestCallback;
import com.lanbenex.ssfw_commonlib.net.NetHeaderUtil;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

/**
 * All of the user's messages, read or not, 20 a page.
 */
public class MessageActivity extends BaseListRefreshActivity<GetMessageListResponse.RecordsBean> {

    @Override
    protected String getTitleText() {
        return "我的消息";
    }

    @Override
    protected void doCallNet(boolean isLoadMore) {
        GetMessageListRequest request = new GetMessageListRequest();
        // mPageNum is held by the base class; isLoadMore is only passed through to callNetFinish.
        request.setCurPage(mPageNum);
        request.setPageSize(20);
        // Only the token header is set here, unlike the screens that call setTokenHeaderAndType.
        NetHeaderUtil.setTokenHeader(new SharedPreferencesService(mContext).getToken());
        CommonHttp.call(Constants.SERVICE_URL_SSFW_NEW + "/message/getMessageList", JSON.toJSONString(request), new CommonHttpRequestCallback<GetMessageListResponse>("") {
            @Override
            public void onHttpSuccess(GetMessageListResponse data) {
                // A server-side failure passes its message on, while a transport failure below
                // passes null.
                if (!data.isSuccessful()) {
                    callNetFinish(isLoadMore, null, "error", data.getMsg());
                } else if (data.getData() == null || data.getData().getRecords() == null || data.getData().getRecords().isEmpty()) {
                    callNetFinish(isLoadMore, null, "nodata", null);
                } else {
                    callNetFinish(isLoadMore, data.getData().getRecords(), "success", null);
                }
            }

            @Override
            public void onHttpFail(int code, String msg) {
                callNetFinish(isLoadMore, null, "error", null);
            }
        });
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as given; only a missing row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(mListData.get(position).getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(mListData.get(position).getCreateTime());
        return convertView;
    }
}
