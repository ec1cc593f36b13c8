/*
 * Lists a handbook's attachment files and downloads or opens them from a CheryFile folder under
 * the app's internal cache. Each bind looks for a file named after the attachment's original
 * filename there: if it exists, a tap opens it through FileIntents; otherwise a tap starts an Aria
 * download to that path. Only one download runs at a time: taskId blocks new ones while non-zero,
 * and textView points at the label of the downloading row for progress text. Completion or failure
 * clears both and rebinds all rows. The constructor registers with Aria, so unregisterDownload
 * must be called when the adapter is done.
 */
package com.pelrolia.ev.ui.control.userbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.PathUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BookInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.main.common.util.FileIntents;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder>  implements DownloadTaskListener {

    private ArrayList<BookInfo.DataBean.AttachInfosBean> dataList=new ArrayList<>();

    private Context mContext;

    /**
     * Zero means no download is running; otherwise the id returned by Aria for the current task.
     */
    public long taskId;

    public String filePath;

    public String mkPath;

    public File mkFile;

    /**
     * Label of the row being downloaded; null when idle, so late progress events change nothing.
     */
    public TextView textView;

    /**
     * Label text saved before a download, put back if it fails.
     */
    private CharSequence idleLabel;

    private FileAction mAction;


    public interface FileAction{

    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;

        public TextView openText;

        public TextView downloadText;

        public ViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            openText = view.findViewById(R.id.tv_open);
            downloadText = view.findViewById(R.id.tv_download);
        }
    }

    public FileListAdapter(Context mContext) {
        this.mContext = mContext;

        mkPath = PathUtils.getInternalAppCachePath() + "/CheryFile";

        // Registration routes Aria's task events to the listener methods of this adapter.
        Aria.download(this).register();

        mkFile = new File(mkPath);
        // mkdir creates only this last folder, inside the existing cache directory.
        if (!mkFile.exists()) {
            mkFile.mkdir();
        }
    }

    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {

    }

    @Override
    public void onTaskRunning(DownloadTask task) {

        // With a percent of 42, the label reads "下载中:42%".
        int p = task.getPercent();
        if(null!=textView)
            textView.setText("下载中:"+p+"%");

    }

    @Override
    public void onTaskStop(DownloadTask task) {

    }

    @Override
    public void onTaskCancel(DownloadTask task) {

    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {

        if(null!=textView)
            textView.setText(idleLabel);
        taskId = 0;
        textView = null;
        // Rebinding resets every row after the shared download state is cleared.
        this.notifyDataSetChanged();
    }

    @Override
    public void onTaskComplete(DownloadTask task) {

        // Rebinding lets the finished row find its file and switch to the open label.
        this.notifyDataSetChanged();
        taskId = 0;
        textView = null;
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    @Override
    public FileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_handbook_file, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(FileListAdapter.ViewHolder holder, int position) {

        final BookInfo.DataBean.AttachInfosBean bean=dataList.get(position);
        holder.nameText.setText(bean.getOriginalFilename());

        // The filename is read back from the bound name view.
        File file=fileInFolder(holder.nameText.getText().toString());
        // A null file means the name would resolve outside the folder; the row then offers
        // download, but startDownload also gets null and does nothing.
        if(file!=null&&file.exists()){
            holder.openText.setVisibility(View.VISIBLE);
            holder.downloadText.setVisibility(View.GONE);
            holder.itemView.setOnClickListener((view)->{
                openFile(file,view);
            });
        }else{
            holder.downloadText.setVisibility(View.VISIBLE);
            holder.openText.setVisibility(View.GONE);
            holder.itemView.setOnClickListener((view)->{
                // The position captured at bind time selects the URL to download.
                startDownload(holder,position,view);
            });
        }

    }

    private void startDownload(@NonNull ViewHolder holder, int position,View itemView) {

        // While any task runs, taps on every row are ignored.
        if(taskId!=0)
        {
            return;
        }

        File target = fileInFolder(holder.nameText.getText().toString());
        if(target==null)
        {
            return;
        }

        idleLabel = holder.downloadText.getText();
        holder.downloadText.setText("下载中");
        // Downloads the row's URL straight to the folder path, skipping Aria's own permission
        // check; the returned id blocks further downloads until complete or fail.
        taskId = Aria.download(this).load(dataList.get(position).getUrl()).ignoreCheckPermissions().setFilePath(target.getPath()).create();

        textView=holder.downloadText;
    }

    /**
     * Returns the file only if its canonical path stays inside the folder. The separator appended
     * to the base keeps a sibling such as CheryFileX from matching, and a name like "../x.pdf"
     * resolves above the folder, giving null. An IOException also gives null.
     */
    private File fileInFolder(String name) {
        File file = new File(mkFile, name);
        try {
            String base = mkFile.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void openFile(File file, View v){

        // FileIntents builds the view intent for the file, and it is started with the adapter's
        // context.
        Intent i = FileIntents.createOpenIntent(mContext,file);
        mContext.startActivity(i);

    }

    /**
     * A null list is ignored; otherwise the entries are copied over the old ones.
     */
    public void setDataList(ArrayList<BookInfo.DataBean.AttachInfosBean> dataList) {
        if (null == dataList)
            return;
        this.dataList.clear();
        this.dataList .addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; a null list is ignored.
     */
    public void addData(ArrayList<BookInfo.DataBean.AttachInfosBean> dataList) {
        if (null == dataList)
            return;
        this.dataList .addAll(dataList);
        notifyDataSetChanged();
    }

    public void setAction(FileAction action){
        mAction=action;
    }

    /**
     * Must be called to end the registration made in the constructor, as BookFilesActivity does in
     * onDestroy.
     */
    public  void unregisterDownload(){
        Aria.download(this).unRegister();
    }
}
