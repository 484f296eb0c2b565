/*
 * Shows the static changelog layout under a toolbar titled with the changelog string, with an up
 * arrow that acts like back.
 */
package com.talrivo.insave.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talrivo.insave.R;

import app.binding.AppBarBinding;

public class ChangelogActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppBarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_changelog);

        setTitle(R.string.changelog);
        binding.toolbar.setTitle(R.string.changelog);
        setSupportActionBar(binding.toolbar);
        // Both home flags are set after setSupportActionBar, which getSupportActionBar needs to
        // return the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
