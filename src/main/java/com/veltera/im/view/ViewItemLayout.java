/*
 * A settings-style row with a title, content text, right icon, switch button and divider,
 * configured from custom XML attributes. init inflates a bound layout, reads each attribute once
 * and hands it to a private setter. Afterwards, code can change the content text and divider
 * through the public setters, or reach any view through mBinding.
 */
package com.veltera.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.im.R;
import com.veltera.im.databinding.ViewItemLayoutBinding;

public class ViewItemLayout extends RelativeLayout {

    /**
     * Public so callers can reach the bound views directly, for example to attach a click listener
     * to itemSwitch.
     */
    public ViewItemLayoutBinding mBinding;
    private View rootView;
    private Context mContext;
    private TextView itemTitle, itemContent;
    private ImageView itemIconRight;
    private ImageButton itemSwitch ;
    public ViewItemLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and reads attributes; Android calls it when the
     * row is declared in XML.
     */
    public ViewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs) ;
    }

    public ViewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context mContext, AttributeSet attrs){
        this.mContext = mContext ;
        // Inflating with a null parent drops the root element's layout_ attributes; addView then
        // gives it this group's default params.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_item_layout, null);
        mBinding = DataBindingUtil.bind(rootView);

        addView(rootView);

        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ViewItemLayout);

        //item title
        String tilte = a.getString(R.styleable.ViewItemLayout_itemTitle);
        setItemTilte(tilte);

        // Sizes are read as plain integers with a default of 16 and passed to setTextSize, which
        // treats them as sp.
        int itemTiltleSize= a.getInt(R.styleable.ViewItemLayout_itemTitleSize, 16);
        setItemTilteSize(itemTiltleSize);


        //item content
        String itemContent= a.getString(R.styleable.ViewItemLayout_itemContent);
        setItemContent(itemContent);

        int itemContentSize= a.getInt(R.styleable.ViewItemLayout_itemContentSize, 16);
        setItemContentSize(itemContentSize);

        //right icon
        int iconRight= a.getResourceId(R.styleable.ViewItemLayout_itemIconRight, 0);
        setItemIconRight(iconRight);

        // Visibility flags only turn views on; false leaves whatever visibility the layout
        // declares.
        boolean iconRightVisible = a.getBoolean(R.styleable.ViewItemLayout_itemIconRightVisible, false);
        setItemIconRightVisible(iconRightVisible);

        //switch
        int swtich = a.getResourceId(R.styleable.ViewItemLayout_itemSwitch, 0);
        setItemSwitch(swtich);

        boolean switchVisible = a.getBoolean(R.styleable.ViewItemLayout_itemSwitchVisible, false);
        setItemSwitchVisible(switchVisible);

        //divide
        boolean divide = a.getBoolean(R.styleable.ViewItemLayout_itemDivide, true);
        setItemDivideVisible(divide);
        // Releases the TypedArray, so no attribute can be read from it after this line.
        a.recycle();
    }

    /**
     * 设置分隔线是否显示
     * @param visible
     */
    public void setItemDivideVisible(boolean visible){
        if(visible){
            mBinding.itemDivide.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE, so a hidden divider still takes its space and the row
            // height does not change.
            mBinding.itemDivide.setVisibility(View.INVISIBLE);
        }
    }

    private void setItemSwitchVisible(boolean visable){
        if(visable){
            mBinding.itemSwitch.setVisibility(View.VISIBLE);
        }
    }

    private void setItemSwitch(int icon){
        if(icon != 0){
            mBinding.itemSwitch.setImageResource(icon);
        }
    }

    private void setItemIconRightVisible(boolean visable){
        if(visable){
            mBinding.itemIconRight.setVisibility(View.VISIBLE);
        }
    }

    private void setItemIconRight(int icon){
        if(icon != 0){
            mBinding.itemIconRight.setImageResource(icon);
        }
    }

    private void setItemContentSize(int size){
        mBinding.itemContent.setTextSize(size);
    }

    public void setItemContent(String content){
        // Null keeps the text the layout already has, which is also what happens when the XML
        // attribute is missing.
        if(content != null){
            mBinding.itemContent.setText(content);
        }
    }

    private void setItemTilteSize(int size){
        mBinding.itemTitle.setTextSize(size);
    }

    private void setItemTilte(String title){
        if(title != null){
            mBinding.itemTitle.setText(title);
        }
    }

}
