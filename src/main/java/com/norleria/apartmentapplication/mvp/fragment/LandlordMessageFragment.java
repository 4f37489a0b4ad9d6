/*
 * Shows the landlord-mode list of chat conversations from the JMessage client in a pull-to-refresh
 * RecyclerView. getData registers the fragment for JMessage events and creates the backing list.
 * init then hands that same list to both the adapter and a RefreshLayoutHelper, so getData has to
 * run first. Reloads go through setRefreshData, which passes the client's current conversation
 * list to the helper; pull-to-refresh, onResume, new messages and receipt changes all trigger it.
 * Conversation refresh and offline-sync events instead move only the affected conversation to the
 * top, and the receiver is unregistered in onDestroy.
 */
package com.norleria.apartmentapplication.mvp.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.adapter.MessageAdapter;
import com.norleria.apartmentapplication.mvp.base.BaseFragment;
import com.norleria.apartmentapplication.utils.RefreshLayoutHelper;
import com.norleria.apartmentapplication.widget.AppRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房东模式消息列表
 */

public class LandlordMessageFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.message_frg_rv)
    RecyclerView messageFrgRv;
    @BindView(R.id.swipeToLoadLayout)
    AppRefreshLayout swipeToLoadLayout;
    private MessageAdapter adapter;
    private RefreshLayoutHelper<Conversation> mRefreshLayoutHelper;
    /**
     * Created empty in getData and shared by the adapter and the helper; it is also what
     * setRefreshData passes on when the client returns no conversation list.
     */
    private List<Conversation> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_landlord_message;
    }

    @Override
    public void getData() {
        // 注册接收消息事件
        JMessageClient.registerEventReceiver(this);
        dataList = new ArrayList<>();
        //初始化集合数据

    }

    @Override
    public void init() {
        setRv();//设置适配器
        swipeToLoadLayout.setOnRefreshListener(this);//设置滑动刷新参数
        //RefreshLayout刷新参数配置初始化
        mRefreshLayoutHelper = new RefreshLayoutHelper<>(messageFrgRv, adapter, dataList, swipeToLoadLayout, R.layout.no_resource_message_layout);
        mRefreshLayoutHelper.defaultSetting();
        mRefreshLayoutHelper.setUseLoadMore(false);//禁用上啦加载
        mRefreshLayoutHelper.setUseFooter(false);//禁用脚布局
        // Loads the conversations once at setup, so the list is filled before any pull or
        // onResume.
        setRefreshData();
    }

    @Override
    public void setListener() {

    }


    private void setRv() {
        adapter = new MessageAdapter(dataList);
        messageFrgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageFrgRv.setAdapter(adapter);
        adapter.openLoadAnimation();//开启默认动画
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout swipeToLoadLayout) {
        // Runs when the user pulls down: the helper's autoRefresh is called first, then the list
        // is rebuilt from the client.
        mRefreshLayoutHelper.autoRefresh();
        setRefreshData();
    }


    // 给adapter数据集添加数据，并且判断刷新防止数据错乱
    public void setRefreshData() {
        // getConversationList is called twice, once for the null test and once to pass its result
        // on. When it is null, dataList is passed instead, so refreshLoadResult is still called on
        // every reload.
        if (JMessageClient.getConversationList() != null){
            mRefreshLayoutHelper.refreshLoadResult(JMessageClient.getConversationList());
        } else {
            mRefreshLayoutHelper.refreshLoadResult(dataList);
        }
    }

    // 收到消息重新刷新会话
    public void onEvent(MessageEvent event) {
        if (event != null) {
            // JMessage delivers onEvent callbacks off the main thread, so the reload is posted to
            // the UI thread before it touches the adapter.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setRefreshData();
                }
            });

        }
    }

    // 收到会话改变重新刷新会话
    public void onEvent(ConversationRefreshEvent event) {
        if (event != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the conversation carried by the event is reordered; the list is not
                    // reloaded on this path.
                    Conversation conv = event.getConversation();
                    refreshMsg(conv);
                }
            });
        }
    }

    // 收到消息漫游完成事件重新加载会话
    public void onEvent(OfflineMessageEvent event) {
        if (event != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Conversation conv = event.getConversation();
                    refreshMsg(conv);
                }
            });
        }
    }

    // 收到消息已发送回执
    public void onEventMainThread(final MessageReceiptStatusChangeEvent event) {
        if (event != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A receipt status change reloads the whole list, the same path a new message
                    // takes.
                    setRefreshData();
                }
            });
        }

    }


    public void refreshMsg(Conversation c) {
        // Null and chatroom conversations are ignored. The adapter check covers events that arrive
        // before init has built the adapter.
        if (c == null || c.getType() == ConversationType.chatroom) return;
        if (adapter != null) {
            // 将消息置顶
            adapter.setToTop(c);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, which picks up conversations that changed while
        // it was hidden.
        setRefreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in getData, so the client stops delivering events to
        // this destroyed fragment.
        JMessageClient.unRegisterEventReceiver(this);
    }

}
