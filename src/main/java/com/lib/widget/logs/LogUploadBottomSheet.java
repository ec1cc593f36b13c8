/*
 * Shows a bottom sheet that lists files by name, size and modification day, and passes the tapped
 * file to the system share chooser. showShareLogSheet sorts the files newest first and builds the
 * sheet. The constructor's init creates the ListView, backed by LogFileAdapter, and stores it. The
 * sheet's item listener then feeds the adapter's item to commonShare. setOnItemClickListener
 * relies on init having stored mListView, which the constructor does before returning.
 */
package com.lib.widget.logs;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lib.widget.BottomSheet;
import com.lib.widget.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LogUploadBottomSheet extends BottomSheet {

    /**
     * Kept so setOnItemClickListener can reach the list after construction; set only by init.
     */
    private ListView mListView;

    public LogUploadBottomSheet(Context context, List<File> list) {
        super(context);
        init(context, list);
    }

    /**
     * Sends one file through an ACTION_SEND chooser; a null file returns without doing anything.
     * providerName must be a FileProvider authority declared by the app, or getUriForFile fails on
     * API 24+.
     */
    public static void commonShare(Context context, String providerName, File resultFile) {

        if (resultFile == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        //兼容7.0以上系统
        Uri contentUri = Uri.fromFile(resultFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(context, providerName, resultFile);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加权限
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

        shareIntent.setType("text/*");//设置文件类型

        // FLAG_ACTIVITY_NEW_TASK lets startActivity run when context is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags above replaced the read permission, so grant it again
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * Orders newest first: for lastModified values 2000 and 1000, Long.compare(1000, 2000) is
     * negative, so the 2000 file sorts ahead. Long.compare avoids the overflow a subtraction cast
     * to int could give.
     */
    private static Comparator<File> getComparator() {
        return (o1, o2) -> {
            long x1 = o1.lastModified();
            long x2 = o2.lastModified();

            // 最后修改时间从大到小排序
            return Long.compare(x2, x1);
        };
    }

    private void init(Context context, List<File> list) {
        // The list is fixed at 200dp high and scrolls if the files need more room.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200));
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(context.getResources().getColor(R.color.log_upload_bg));
        // An empty ColorDrawable as selector shows no press highlight on rows.
        listView.setSelector(new ColorDrawable());
        listView.setLayoutParams(layoutParams);
        listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.log_upload_divide)));
        listView.setDividerHeight(1);
        listView.setAdapter(new LogFileAdapter(list));

        mListView = listView;
        setContent(listView);
        setMiddleText("选择文件");
    }

    /**
     * A null or empty array shows nothing. Arrays.asList is backed by the array, so sorting the
     * list also reorders the caller's array.
     */
    public static void showShareLogSheet(Context context, File[] files, String providerName) {
        if (files != null && files.length > 0) {
            List<File> list = Arrays.asList(files);
            Collections.sort(list, getComparator());
            LogUploadBottomSheet sheet = new LogUploadBottomSheet(context, (list));

            // An empty right-button text leaves the sheet with no visible right action.
            sheet.setRightBtnText("");
            sheet.setOnItemClickListener((parent, view, position, id) -> {
                // The item comes from the adapter, so the position maps into the sorted list.
                File item = (File) parent.getAdapter().getItem(position);
                commonShare(context, providerName, item);
            });

            sheet.show();
        }
    }

    /**
     * Does nothing if the list has not been created.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (mListView != null) {
            mListView.setOnItemClickListener(listener);
        }
    }

    public class LogFileAdapter extends BaseAdapter {

        private List<File> mFileList;

        public LogFileAdapter(List<File> fileList) {
            mFileList = fileList;
        }

        /**
         * The date shows month and day only, so files from different years can look alike.
         */
        private void bindData(Holder holder, File item) {
            holder.name.setText(item.getName());
            holder.size.setText((getSizeFormatText(item.length())));
            holder.time.setText((TimeUtils.millis2String(item.lastModified(), "MM月dd日")));
        }

        /**
         * The holder is stored as the row's tag so getView can reuse it for recycled rows without
         * repeating findViewById.
         */
        private LogFileAdapter.Holder initHolder(View view) {
            LogUploadBottomSheet.LogFileAdapter.Holder holder = new LogUploadBottomSheet.LogFileAdapter.Holder();

            holder.name = view.findViewById(R.id.name);
            holder.size = view.findViewById(R.id.size);
            holder.time = view.findViewById(R.id.time);

            view.setTag(holder);

            return holder;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so the ListView never calls getView.
            if (mFileList != null) {
                return mFileList.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mFileList != null) {
                return mFileList.get(position);
            }

            return null;
        }

        /**
         * Sizes of 0 or less give "0KB", and anything under 1024 bytes gives "1KB". KB values are
         * truncated to whole numbers: 1536 bytes is 1.5KB and shows "1KB". MB and GB keep up to
         * two decimals: 1572864 bytes is 1.5MB and shows "1.5MB".
         */
        public String getSizeFormatText(long fileS) {
            if (fileS <= 0) {
                return "0KB";
            } else {
                double fileSizeInByte = fileS;
                double fileSizeInKB = fileSizeInByte / 1024;
                double fileSizeInMB = fileSizeInKB / 1024;
                double fileSizeInGB = fileSizeInMB / 1024;

                double resultSize;
                String resultType;


                if (fileSizeInKB < 1) {
                    return "1KB";
                } else if (fileSizeInByte >= 1024) {
                    resultSize = fileSizeInKB;
                    resultType = "KB";

                    if (fileSizeInKB >= 1024) {
                        resultSize = fileSizeInMB;
                        resultType = "MB";

                        if (fileSizeInMB >= 1024) {
                            resultSize = fileSizeInGB;
                            resultType = "GB";
                        }
                    }
                } else {
                    resultSize = fileSizeInByte;
                    resultType = "B";
                }


                if (resultType.equals("MB") || resultType.equals("GB")) {
                    DecimalFormat df = new DecimalFormat("#.##");
                    return df.format(resultSize) + resultType;
                } else {
                    int res = (int) resultSize;
                    return res + resultType;
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUploadBottomSheet.LogFileAdapter.Holder holder;
            if (convertView == null) {
                // Inflated without a parent, so the row's root layout params from XML are not
                // applied.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_log_item, null);
                holder = initHolder(convertView);

            } else {
                holder = (LogUploadBottomSheet.LogFileAdapter.Holder) convertView.getTag();
            }

            File item = mFileList.get(position);
            bindData(holder, item);

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, so ids change when the list order changes.
            return position;
        }

        /**
         * The private constructor means holders are created only through initHolder.
         */
        public class Holder {
            public TextView name;
            public TextView size;
            public TextView time;

            private Holder() {
            }
        }
    }

}
