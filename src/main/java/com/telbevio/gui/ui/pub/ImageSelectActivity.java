/*
 * Lets the user pick up to maxSelect images from several tabs, or take a new photo, and returns
 * the chosen file paths as a JSON array in the "jsonStr" extra. The folder fragments call back
 * into this activity through SelectionListener, so selectedUris is the one shared selection for
 * every tab. The action bar title shows the count against the limit after each change.
 */
package com.telbevio.gui.ui.pub;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.astuetz.PagerSlidingTabStrip;
import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseActivity;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FeedAdViewFactory;
import android.support.v4.app.FragmentPagerAdapter;
import com.google.gson.Gson;
import unnamed.SelectionListener;

public class ImageSelectActivity extends BaseActivity implements SelectionListener {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager pager;

    private List<Uri> selectedUris;
    private List<String> folderPaths;

    private Uri photoUri;

    private int maxSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_select;
    }

    @Override
    protected void initViews() {
        // All tabs share this single selection, so a choice made on one tab shows up on the
        // others.
        selectedUris = new ArrayList<>();

        folderPaths = new ArrayList<>();
        // Position 0 holds null so that indexes match the tabs. getItem and getPageTitle both
        // handle page 0 on their own, so this null never reaches ImageSelectFragment.
        folderPaths.add(null);
        folderPaths.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        folderPaths.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
        folderPaths.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());

        // Without the extra only one image can be chosen.
        maxSelect = getIntent().getIntExtra("maxSelect", 1);

        tabStrip = viewFinder.find(R.id.tags);
        pager = viewFinder.find(R.id.pager);

        pager.setAdapter(new FolderPagerAdapter());

        tabStrip.setViewPager(pager);

        ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            actionBar.setTitle(String.format("图片选择（%d/%d）", 0, maxSelect));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_select, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
            case R.id.m_1:
                // The target file goes in the public Pictures folder as "SGW_" plus the current
                // milliseconds plus ".JPEG", since CompressFormat.JPEG.name() is "JPEG". photoUri
                // keeps it for onActivityResult.
                photoUri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SGW_" + System.currentTimeMillis()
                        + "." + Bitmap.CompressFormat.JPEG.name()));
                FeedAdViewFactory.takePhoto(activity, photoUri);

                break;
            case R.id.m_2:
                // With nothing selected the screen closes without setResult, so the caller
                // receives the default cancelled result and no extra.
                if (selectedUris.isEmpty()) {
                    finish();
                } else {
                    List<String> resultList = new ArrayList<>();

                    for (Uri i : selectedUris) {
                        // Only the path part of each Uri is returned, so the caller gets plain
                        // file paths.
                        resultList.add(i.getPath());
                    }

                    setResult(RESULT_OK, new Intent().putExtra("jsonStr", new Gson().toJson(resultList)));

                    finish();
                }

                break;
            default:
        }

        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public void toggleSelection(Uri uri) {
        // A second tap on the same Uri removes it. New picks are added only below the limit: with
        // maxSelect 3 and three selected, a fourth pick is dropped and the title still reads 3/3.
        if (selectedUris.contains(uri)) {
            selectedUris.remove(uri);
        } else {
            if (selectedUris.size() < maxSelect) {
                selectedUris.add(uri);
            }
        }

        // The title is refreshed even when nothing changed, so it always matches the list size.
        ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            actionBar.setTitle(String.format("图片选择（%d/%d）", selectedUris.size(), maxSelect));
        }
    }

    @Override
    public boolean isSelected(Uri uri) {
        return selectedUris.contains(uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture leaves the selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10024:
                    if (photoUri != null) {
                        // The new photo goes through toggleSelection, so it is added only while
                        // the limit has not been reached.
                        toggleSelection(photoUri);
                    }

                    break;
                default:
            }
        }
    }

    public static Intent newIntent(Context context, int maxSelect) {
        return new Intent(context, ImageSelectActivity.class).putExtra("maxSelect", maxSelect);
    }

    class FolderPagerAdapter extends FragmentPagerAdapter {
        public FolderPagerAdapter() {
            // The presenter field serves as the FragmentManager for the pages.
            super(presenter);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 gets NewImageSelectFragment and every other page gets the folder path at the
            // same index.
            ItemListFragment fragment;

            switch (position) {
                case 0:
                    fragment = NewImageSelectFragment.newInstance();

                    break;
                default:
                    fragment = ImageSelectFragment.newInstance(folderPaths.get(position));

                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return folderPaths.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;

            if (position == 0) {
                title = "最近照片";
            } else {
                // The title is the folder path with the external storage root and separator
                // removed, so "<root>/Download" becomes "Download". A path outside that root keeps
                // its full text.
                String path = Environment.getExternalStorageDirectory().getPath();

                title = folderPaths.get(position).replace(path + File.separator, "");

                // The match ignores case. "Download" therefore maps to the download label, while
                // names such as "DCIM" or "Pictures" stay as they are.
                if ("PHOTO".equalsIgnoreCase(title)) {
                    title = "照片";
                } else if ("CAMERA".equalsIgnoreCase(title)) {
                    title = "照相机";
                } else if ("DOWNLOAD".equalsIgnoreCase(title)) {
                    title = "下载";
                }
            }

            return title;
        }
    }
}
