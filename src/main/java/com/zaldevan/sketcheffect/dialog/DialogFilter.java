/*
 * Shows a full-width dialog at the bottom of the screen where the user picks a filter from a
 * horizontal thumbnail list, sets a strength on a seek bar and flips a switch, and reports each
 * change to one registered listener. The adapter clicks, seek bar and switch all lead into
 * setfilter. It reads the shared pos, t_progress and filtertype fields to pick a name from one of
 * the ConstantFilters arrays. The switch decides whether that name is sent as stored or with each
 * "ol" replaced by "sr".
 */
package com.zaldevan.sketcheffect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevan.sketcheffect.R;
import com.zaldevan.sketcheffect.Sketch.colorfilter.ConstantFilters;

public class DialogFilter extends Dialog {
    /**
     * RecyclerView的适配器
     */
    private DialogFilterAdapter mAdapter;

    /**
     * 布局管理器
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * RecyclerView
     */
    private RecyclerView mRecycler;

    /**
     * Stays null until setOnFilterChangedListener is called; until then setfilter reports nothing.
     */
    private OnFilterChangedListener mOnFilterChangedListener;

    private SwitchCompat switch_onoff;
    SeekBar seekBar;
    /**
     * Index of the selected thumbnail, also used directly as the index into the chosen filter-name
     * array; starts at the first entry.
     */
    int pos = 0;
    /**
     * Last seek bar value, reused when the selected item or the switch changes so those reports
     * keep the current strength.
     */
    int t_progress = 50;
    /**
     * Picks the array setfilter reads: 1 texture, 2 bubble, 3 gradient, 4 sketch, 5 LUT.
     */
    int filtertype = 1;

    public interface OnFilterChangedListener {
        void onFilterChangedListener(int pos, int progress, String filterName);
    }

    public DialogFilter(Context context,int filtertype) {
        super(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_filter, null);
        this.filtertype = filtertype;
        initView(contentView);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        lp.gravity = Gravity.BOTTOM;
        // 设置动画
        lp.windowAnimations = R.style.BottomDialog_Animation;
        dialogWindow.setAttributes(lp);
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        getWindow().setDimAmount(0);
    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        mRecycler = view.findViewById(R.id.recycler);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The adapter shows the thumb list from the ConstantFilters singleton, and the position it
        // reports on click indexes the filter-name arrays by the same number.
        mAdapter = new DialogFilterAdapter(getContext(), ConstantFilters.getInstance().thumb);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(mAdapter);

        seekBar = view.findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is passed in directly, so updating t_progress afterwards doesn't
                // change this call; fromUser is ignored, so changes set in code report too.
                setfilter(progress);
                t_progress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        switch_onoff = view.findViewById(R.id.switch_onoff);
        switch_onoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling resends the current filter at the last strength, so the listener
                // receives the other form of the same name.
                setfilter(t_progress);
            }
        });
        initListener();
    }



    /**
     * 初始化事件
     */
    private void initListener() {
        mAdapter.setOnItemClickListener(new DialogFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                // The selection is stored first so that setfilter reads the new index.
                DialogFilter.this.pos = pos;
                setfilter(t_progress);
                // SeekBar only notifies its listener when the value actually changes, so the
                // direct setfilter call above ensures one report even when the bar already shows
                // t_progress.
                seekBar.setProgress(t_progress);
            }
        });

    }

    /**
     * For example, with filtertype 4, pos 2 and the switch on, the listener gets (2, progress,
     * FILTERS_SKETCH[2]); with the switch off it gets that entry with every "ol" replaced by "sr".
     * A filtertype outside 1 to 5 reports nothing when the switch is on, but reports a null name
     * when it is off.
     */
    void setfilter(int progress) {
        // Any exception, such as pos lying past the end of the chosen array, is caught here and
        // printed, and no report is sent.
        try {
            if (switch_onoff.isChecked())
            {
                if (mOnFilterChangedListener != null)
                {
                    if(filtertype == 1) {
                        mOnFilterChangedListener.onFilterChangedListener(pos,progress, ConstantFilters.FILTERS_TEXTURE[pos]);
                    }
                    else if(filtertype == 2)
                    {
                        mOnFilterChangedListener.onFilterChangedListener(pos,progress, ConstantFilters.FILTERS_BUBBLE[pos]);
                    }
                    else if(filtertype == 3)
                    {
                        mOnFilterChangedListener.onFilterChangedListener(pos,progress, ConstantFilters.FILTERS_GRADIENT[pos]);
                    }
                    else if(filtertype == 4)
                    {
                        mOnFilterChangedListener.onFilterChangedListener(pos,progress,ConstantFilters.FILTERS_SKETCH[pos]);
                    }
                    else if(filtertype == 5)
                    {
                        mOnFilterChangedListener.onFilterChangedListener(pos,progress,ConstantFilters.FILTERS_LUT[pos]);
                    }
                }
            }
            else
            {
                if (mOnFilterChangedListener != null) {

                    String fragmentfilter = null;

                    if(filtertype == 1) {
                        fragmentfilter =  ConstantFilters.FILTERS_TEXTURE[pos].replace("ol", "sr");
                    }
                    else if(filtertype == 2)
                    {
                        fragmentfilter =  ConstantFilters.FILTERS_BUBBLE[pos].replace("ol", "sr");
                    }
                    else if(filtertype == 3)
                    {
                        fragmentfilter =  ConstantFilters.FILTERS_GRADIENT[pos].replace("ol", "sr");
                    }
                    else if(filtertype == 4)
                    {
                        fragmentfilter =  ConstantFilters.FILTERS_SKETCH[pos].replace("ol", "sr");
                    }
                    else if(filtertype == 5)
                    {
                        fragmentfilter =  ConstantFilters.FILTERS_LUT[pos].replace("ol", "sr");
                    }

                    mOnFilterChangedListener.onFilterChangedListener(pos,progress,fragmentfilter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnFilterChangedListener(OnFilterChangedListener mOnFilterChangedListener) {
        this.mOnFilterChangedListener = mOnFilterChangedListener;
    }
}
