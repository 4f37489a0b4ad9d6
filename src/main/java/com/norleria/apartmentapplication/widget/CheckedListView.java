/*
 * Builds a vertical filter panel from a list of groups: setDataList clears the view and, for each
 * group with at least one option, adds a title followed by rows of four button-styled checkboxes.
 * Each checkbox writes its state back into its ChildData, and checking one calls dataChange, which
 * unchecks the other boxes in the group when its maxCheck is 1. resetChecked walks the same view
 * tree to uncheck everything, so it depends on the nesting setDataList creates: group layout,
 * title at index 0, rows after it.
 */
package com.norleria.apartmentapplication.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.utils.CollectionsUtils;
import com.norleria.apartmentapplication.utils.DensityUtil;
import com.norleria.apartmentapplication.utils.LoggerUtil;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.List;

/**
 * 多checkbox选择列表组合方式
 * 1、标题
 * 2、checkbox、checkbox、checkbox、checkbox
 */
public class CheckedListView extends LinearLayout {
    /**
     * Last list given to setDataList; the build loop reads groups from it, and the ChildData
     * objects inside receive checkbox state.
     */
    private List<Data> mDataList;

    public CheckedListView(Context context) {
        super(context);
        init();
    }

    public CheckedListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckedListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    @SuppressLint("NewApi")
    public void setDataList(List<Data> dataList) {
        mDataList = dataList;
        removeAllViews();
        // An empty list leaves the panel with no children; the old views are removed first either
        // way.
        if (CollectionsUtils.isEmpty(dataList)) return;
        // ColorStateList picks the first entry whose states match, so the negated state_checked
        // entry applies to unchecked boxes and the second entry to checked ones.
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}};//创建选择器
        int[] colors = new int[]{//创建颜色
                ResUtils.getColor(R.color.text_black16),
                ResUtils.getColor(R.color.text_black16)};
        ColorStateList colorStateList = new ColorStateList(states, colors);//创建ColorStateList对象

        for (int i = 0; i < mDataList.size(); i++) {
            Data data = mDataList.get(i);
            // 父布局1
            LinearLayout llParent2 = new LinearLayout(getContext());
            llParent2.setOrientation(VERTICAL);
            // 标题
            TextView titleTv = new TextView(getContext());
            titleTv.setText(data.getTitle());
            // Padding values here are raw pixels, unlike the 32dp checkbox height converted by
            // DensityUtil.
            titleTv.setPadding(0, 50, 0, 0);
            titleTv.setTextColor(ResUtils.getColor(R.color.text_gray8A));
            titleTv.setTextSize(12);
            llParent2.addView(titleTv);

            // 布局，直接添加子布局等数据，使用checkbox
            LinearLayout childParentWithout = new LinearLayout(getContext());
            childParentWithout.setOrientation(HORIZONTAL);
            childParentWithout.setPadding(0, 0, 0, 0);
            llParent2.addView(childParentWithout);
            if(!CollectionsUtils.isEmpty(data.getChildData())){
                for (int i1 = 0; i1 < data.getChildData().size(); i1++) {
                    // 每4个换一行
                    if (i1 % 4 == 0){
                        // 添加分割线
                        childParentWithout.setDividerDrawable(ResUtils.getDrawable(R.drawable.filter_divider));
                        childParentWithout.setShowDividers(SHOW_DIVIDER_MIDDLE);

                        // Starts a new row at i1 = 0, 4, 8 and so on, after giving the row just
                        // finished middle dividers; because this also fires at i1 = 0, the row
                        // added above stays empty. For 6 options the group holds the title, the
                        // empty row, a row of 4 and a row of 2 that the spacer loop pads to 4.
                        childParentWithout = new LinearLayout(getContext());
                        childParentWithout.setOrientation(HORIZONTAL);
                        childParentWithout.setPadding(0, 50, 0, 0);
                        llParent2.addView(childParentWithout);
                    }
                    final ChildData childData = data.getChildData().get(i1);
                    CheckBox checkBox = new CheckBox(getContext());
                    checkBox.setText(childData.getTitle());
                    checkBox.setGravity(Gravity.CENTER);
                    // Removing the check mark leaves the box drawn only as its text over the
                    // filter_tv_select background.
                    checkBox.setButtonDrawable(null);
                    checkBox.setTextColor(colorStateList);
                    checkBox.setTextSize(13);
                    checkBox.setBackground(ResUtils.getDrawable(R.drawable.filter_tv_select));
                    // 设置大小
                    checkBox.setLayoutParams(new LayoutParams(0, DensityUtil.dip2px(getContext(), 32), 1));

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Keeps the model in step with the view. Unchecking a box from
                            // dataChange or resetChecked also fires this listener with false,
                            // which updates that box's ChildData without calling dataChange again.
                            childData.setChecked(isChecked);
                            if (isChecked){
                                dataChange(data,buttonView,llParent2);
                            }
                        }
                    });

                    childParentWithout.addView(checkBox);
                }
                // Spacers fill the last row up to 4 slots. For example, 3 items in the last row
                // get one 25dp spacer, so each checkbox keeps a quarter of the row. A full last
                // row gets no spacer.
                int leftTime = (4 - data.getChildData().size() % 4) % 4;
                while (leftTime > 0){
                    View view = new View(getContext());
                    view.setLayoutParams(new LayoutParams(0, DensityUtil.dip2px(getContext(), 25), 1));
                    childParentWithout.addView(view);
                    leftTime--;
                }
                // The last row is never closed by the i1 % 4 branch, so its dividers are set here.
                childParentWithout.setDividerDrawable(ResUtils.getDrawable(R.drawable.filter_divider));
                childParentWithout.setShowDividers(SHOW_DIVIDER_MIDDLE);
                // Groups whose child list is empty are never added, so not even their title
                // appears.
                addView(llParent2);
            }
        }
    }

    /**
     * Starts at index 1 to skip the group's title TextView, then scans every row for compound
     * buttons. Only a group with maxCheck == 1 is affected: every button except the one just
     * checked is unchecked, making the group single-choice; for any other maxCheck value nothing
     * changes.
     */
    private void dataChange(Data data, CompoundButton buttonView, LinearLayout llParent2) {
        int childCount = llParent2.getChildCount();
        for (int i = 1; i < childCount; i++) {
            LinearLayout childAt = (LinearLayout) llParent2.getChildAt(i);
            for(int j = 0; j < childAt.getChildCount(); j++){
                View view = childAt.getChildAt(j);
                if ( view instanceof CompoundButton){
                    if(view != buttonView && data.getMaxCheck()==1){
                        ((CompoundButton)view).setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 遍历取消所有选中
     */
    public void resetChecked(){
        // Walks groups, then rows from index 1 (skipping the title), then buttons, matching the
        // tree built by setDataList; the casts to LinearLayout hold only for that layout. Each
        // setChecked(false) that changes a box also fires its listener, clearing the matching
        // ChildData.
        for (int index = 0; index < getChildCount();index++) {
            LinearLayout childAt = (LinearLayout) getChildAt(index);
            for(int i = 1; i < childAt.getChildCount(); i++){
                LinearLayout childAt1 = (LinearLayout) childAt.getChildAt(i);
                for(int j = 0; j < childAt1.getChildCount(); j++){
                    View view = childAt1.getChildAt(j);
                    if(view instanceof CompoundButton){
                        CompoundButton checkbox = (CompoundButton)view;
                        LoggerUtil.e("CompoundButtonText",checkbox.getText()+"");
                        checkbox.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * One titled group of options; a maxCheck of 1 makes the group single-choice in dataChange.
     */
    public static class Data{
        /**
         * 可选中的最大个数
         */
        private int maxCheck = 1;
        private String key;
        private String title;
        private List<ChildData> mChildData;

        public Data(String key,String title,int maxCheck,List<ChildData> data) {
            this.key = key;
            this.title = title;
            this.maxCheck = maxCheck;
            this.mChildData = data;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMaxCheck() {
            return maxCheck;
        }

        public void setMaxCheck(int maxCheck) {
            this.maxCheck = maxCheck;
        }

        public List<ChildData> getChildData() {
            return mChildData;
        }

        public void setChildData(List<ChildData> childData) {
            mChildData = childData;
        }
    }

    /**
     * One selectable option: title is the checkbox text, value is the payload kept with it, and
     * isChecked is written by the checkbox listener.
     */
    public static class ChildData{
        private Object value;
        private String title;
        private boolean isChecked;

        public ChildData() {
        }

        /**
         * The title doubles as the value.
         */
        public ChildData(String title) {
            this.title = title;
            this.value = title;
        }

        public ChildData(String title, Object value) {
            this.title = title;
            this.value = value;
        }
        public ChildData(String title, Object value, boolean isChecked) {
            this.title = title;
            this.value = value;
            this.isChecked = isChecked;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
