/*
 * Binds the chat's bottom-panel icons, each a ChatBottomIocnModel shown by its bitmap. A tap first
 * posts the model on the default EventBus, then reports the view and the model's name through the
 * click events. Both steps run only when click events are set, so without them taps do nothing.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.view.View;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;
import com.veltera.im.databinding.ItemChatBottomIocnLayoutBinding;
import com.veltera.im.model.ChatBottomIocnModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IocnAdpter extends BaseRecyclerAdapter<ChatBottomIocnModel, ItemChatBottomIocnLayoutBinding> {
    private CustomClickEvents events;

    public IocnAdpter(Context context) {
        super(context);
    }

    public IocnAdpter(Context context, List<ChatBottomIocnModel> data) {
        super(context, data);
    }

    public void setEvents(CustomClickEvents events) {
        this.events = events;
    }

    @Override
    protected void onBindItem(final ItemChatBottomIocnLayoutBinding binding, final ChatBottomIocnModel model, int position) {
        binding.setModel(model);
        // The bitmap is set directly on the icon view in addition to handing the model to the
        // binding.
        binding.icon.setImageBitmap(model.getBitmap());
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (events != null) {
                    EventBus.getDefault().post(model);
                    events.Click(view, model.getName());
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_chat_bottom_iocn_layout;
    }
}
