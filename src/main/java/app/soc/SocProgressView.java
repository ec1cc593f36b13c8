/*
 * Builds a seek bar for choosing a charge level from 50% to 100% in steps of 10, with a label that
 * follows the thumb. createView inflates the layout and must be called first. Its listener passes
 * each progress change to updateIndicator, which moves and relabels the indicator. getSocValue and
 * setSocValue convert between progress steps and percent.
 */
package app.soc;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.common.aac.R;
import com.pelrolia.ev.databinding.LayoutSocProgressBinding;

public class SocProgressView
{
    public LayoutSocProgressBinding binding;

    /**
     * These starting values are replaced in createView by the seek bar's real minimum and step
     * count.
     */
    public int min = 50;
    public int range = 50;

    public static void onSocChanged(SocProgressView view, int progress)
    {
        view.updateIndicator(progress);
    }

    public View createView(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_soc_progress, null);
        binding = LayoutSocProgressBinding.bind(view);

        // Six steps, 0 to 5, map to 50, 60, 70, 80, 90 and 100 percent.
        binding.currSeekBar.setMax(5);
        int min = 0;
        // getMin exists only from API 26, so older versions assume a minimum of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            min = binding.currSeekBar.getMin();
        }
        this.range = binding.currSeekBar.getMax() - min;
        this.min = min;

        binding.currSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b)
            {
                onSocChanged(SocProgressView.this, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
        return view;
    }

    public int getSocValue()
    {
        // Before createView has run, the default of 50 is returned.
        if (binding != null && binding.currSeekBar != null)
        {
            int progress = binding.currSeekBar.getProgress();
            return progress * 10 + 50;
        }
        return 50;
    }

    public void setSocValue(int soc)
    {
        if (binding != null && binding.currSeekBar != null)
        {
            // Example: 80 gives (80 - 50) / 10 = 3; integer division also maps 85 to 3.
            binding.currSeekBar.setProgress((soc - 50) / 10);
        }
    }

    public final void updateIndicator(int progress)
    {
        SeekBar seekBar = (binding != null) ? binding.currSeekBar : null;
        if (seekBar == null) return;

        // 计算指示器的新位置
        int seekBarWidth = seekBar.getWidth() - seekBar.getPaddingStart() - seekBar.getPaddingEnd() - ConvertUtils.dp2px(20);
        // The width is 0 before layout, so in that case the label is relabelled but not moved.
        if (seekBarWidth > 0)
        {
            ViewGroup.LayoutParams layoutParams = binding.currSoc.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams)
            {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                // Example: progress 2 with min 0, range 5 and 500px of usable width puts the label
                // 200px from the left.
                lp.leftMargin = (int) ((progress - min) / (float) range * seekBarWidth);
                binding.currSoc.setLayoutParams(lp);
            }
        }

        // Update text label
        String socText = (progress * 10 + 50) + "%";
        binding.currSoc.setText(socText);
    }
}
