/*
 * Shows a list of videos fetched from a web service and opens a tapped video in an external app.
 * onCreateView sets the header through the host activity, configures the shared image loader, and
 * starts the getNews task only when Util reports a connection; otherwise it shows an alert. The
 * task fetches off the main thread, stores the result in newinfolist and, when it is non-null,
 * attaches a CustomAdapter that draws a title, subheader and thumbnail per row. Click handling
 * reads URLs from newinfolist, and the adapter shows that same list because onPostExecute assigns
 * both from one result.
 */
package com.college.sarojininaidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.college.pojo.VideosInfo;
import com.college.webservices.Webservices;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class VideosFragment extends Fragment {

    private ListView listview;
    FragmentManager fm;
    private HeaderInterface headerListener;
    FragmentTransaction ft;
    private ImageLoader imageLoader;
    private ArrayList<VideosInfo> newinfolist = new ArrayList<VideosInfo>();


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videos, container, false);

        Singleton.homeClass= "VIDEOS";
        listview = (ListView) view.findViewById(R.id.listview_videos);
        // The cast throws ClassCastException unless the hosting activity implements
        // HeaderInterface.
        headerListener = (HeaderInterface) getActivity();
        headerListener.headerInfo("back", "EXAMPLE COLLEGE VIDEOS");
        imageLoader = ImageLoader.getInstance();
        // This configures the process-wide ImageLoader singleton that CustomAdapter.getView later
        // fetches with getInstance, so it must run before any row is drawn.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        if(Util.isOnline(getActivity()))
        {
            new getNews().execute();
        }
        else
        {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Internet Connection Error",
                    "Please connect to working Internet connection", false,getActivity());
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {


                // The clicked position indexes newinfolist, which holds the same list the adapter
                // was built from, so row and URL stay aligned.
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW, Uri.parse(newinfolist.get(position).getUrl()));

                // Prefer the YouTube app when it can handle the link
                List<ResolveInfo> pkgAppsList = getActivity().getPackageManager().queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
                // When the YouTube app resolves the link, setClassName pins the intent to that
                // activity; if nothing in the loop matches, the intent stays implicit and the
                // system picks a handler. If several YouTube activities match, the last one wins.
                for (ResolveInfo info : pkgAppsList) {
                    String pkgName = info.activityInfo.packageName;
                    if (pkgName.equals("com.google.android.youtube")) {
                        String className = info.activityInfo.name;
                        browserIntent.setClassName(pkgName,className);
                    }



                }

                // Throws ActivityNotFoundException if no installed app can view the URL.
                startActivity(browserIntent);


            }
        });
        return view;
    }


    /**
     * Hands the position and the whole list to a new NewsViewerFragment through its arguments
     * Bundle, then swaps it into content_layout. Adding to the back stack lets Back return to this
     * list.
     */
    public void navigate(Fragment frag, String tag, int position) {

        //Get the fragment manager with the context activity
        fm = getActivity().getSupportFragmentManager();

        if (fm != null) {

            Fragment newFrag = new NewsViewerFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putParcelableArrayList("arraylist", newinfolist);
            newFrag.setArguments(args);
            //Begin the transaction
            FragmentTransaction ft = fm.beginTransaction();

            //Replace with the new Fragment
            ft.replace(R.id.content_layout, newFrag, tag);

            //Add it to the backstack
            ft.addToBackStack(null);

            //Commit the transaction
            ft.commit();

        }

    }




    /**
     * Fades in an image with a 500 ms animation only the first time its URI finishes loading.
     * Later loads of the same URI, such as recycled rows served from cache, appear without
     * animation. The URI list is synchronized and grows with each new URI, and contains is a
     * linear scan.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }


    /**
     * getItem returns the position as an Integer, not a VideosInfo, so callers must index the list
     * themselves.
     */
    public class CustomAdapter extends BaseAdapter {

        private Context context = null;
        DisplayImageOptions doption = null;
        private ImageLoadingListener animateFirstListener = null;
        private ArrayList<VideosInfo> arraylistNews = new ArrayList<VideosInfo>();


        /**
         * The context must be an Activity, because getView casts it to get a layout inflater.
         * ic_empty stands in while loading, on failure and for an empty URI. Images are cached in
         * memory and on disk. A corner radius of 0 means no visible rounding.
         */
        public CustomAdapter(Activity main, ArrayList<VideosInfo> info) {

            this.context = main;
            arraylistNews = info;
            doption = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_empty)
                    .showImageOnFail(R.drawable.ic_empty)
                    .showStubImage(R.drawable.ic_empty)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .displayer(new RoundedBitmapDisplayer(0)).build();



            // Each adapter gets its own listener, so the fade-in history starts empty whenever a
            // new adapter is built.
            animateFirstListener = new AnimateFirstDisplayListener();
        }

        @Override
        public int getCount() {
            return arraylistNews.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            ViewHolder holder;

            // A null convertView means a fresh row: its views are looked up once and kept in a
            // ViewHolder tag. Recycled rows reuse the holder and skip findViewById.
            if (convertView == null) {
                vi = ((Activity) context).getLayoutInflater().inflate(R.layout.videos_item, parent, false);
                holder = new ViewHolder();
                holder.text = (TextView) vi.findViewById(R.id.video_text);
                holder.subheader = (TextView) vi.findViewById(R.id.video_text_subheader);
                holder.image = (ImageView) vi.findViewById(R.id.video_image);



                vi.setTag(holder);
            } else {


                holder = (ViewHolder) vi.getTag();
            }


            holder.text.setText(arraylistNews.get(position).getHeader());
            holder.subheader.setText(arraylistNews.get(position).getSubHeader());
            ImageLoader imageLoader = ImageLoader.getInstance();
            // The video id follows a fixed 32-character URL prefix
            String videoId = arraylistNews.get(position).getUrl().substring(32);
            // The thumbnail address is built only from the extracted id, so a wrong prefix length
            // gives a broken image, which then shows the ic_empty fallback.
            String thumbnailUrl = "http://img.youtube.com/vi/"+videoId+"/default.jpg";
             imageLoader.displayImage(thumbnailUrl,holder.image, doption, animateFirstListener);

            return vi;
        }


        private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

            final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    ImageView imageView = (ImageView) view;
                    boolean firstDisplay = !displayedImages.contains(imageUri);
                    if (firstDisplay) {
                        FadeInBitmapDisplayer.animate(imageView, 500);
                        displayedImages.add(imageUri);
                    }
                }
            }
        }


       /**
        * Caches the three row views so a recycled row is rebound without searching its layout
        * again.
        */
       private class ViewHolder {


            public TextView text,subheader;
            public ImageView image;


        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread. A
     * progress dialog spans the network call.
     */
    protected class getNews extends AsyncTask<Void, Void, ArrayList<VideosInfo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Util.showProgressDialog(getActivity());
        }

        @Override
        protected ArrayList<VideosInfo> doInBackground(Void... params) {


            // The service returns null when the fetch fails.
            Webservices service = new Webservices();
            return service.getVideosInfo();
        }

        @Override
        protected void onPostExecute(ArrayList<VideosInfo> result) {
            super.onPostExecute(result);

            // The dialog is dismissed before the null check, so it also closes when the fetch
            // fails.
            Util.dismissProgressDialog();

            // newinfolist may become null here, but clicks can only come from an adapter, and one
            // is set only for a non-null result.
            newinfolist = result;

            if(result!=null){
                CustomAdapter adapter = new CustomAdapter(getActivity(), result);
                listview.setAdapter(adapter);
            }

        }


    }


}
