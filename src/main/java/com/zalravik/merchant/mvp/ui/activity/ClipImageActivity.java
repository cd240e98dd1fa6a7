package com.zalravik.merchant.mvp.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The photo clip screen, which MyBaseApp keeps out of AutoSize's adaptation. Nothing in the app
 * opens it or says what it shows, so it holds no view of its own.
 */
public class ClipImageActivity extends AppCompatActivity {
}
