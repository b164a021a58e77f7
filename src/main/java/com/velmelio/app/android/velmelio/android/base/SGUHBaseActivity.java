package com.velmelio.app.android.velmelio.android.base;

import android.support.v7.app.AppCompatActivity;

/** Base of the course and hospital screens, which set up their own layout in onCreate. */
public class SGUHBaseActivity extends AppCompatActivity {
}
