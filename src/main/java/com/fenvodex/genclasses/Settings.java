/*
 * Sends the back button to MainMenu and, after the inherited view setup, adds a 0–100 slider to
 * the view named VolumeContainer. The slider starts at the current activity's music volume. Each
 * movement updates the playing volume and the SFX volume, while setMusicVolume runs only when the
 * user releases the slider. The current activity must be a Startup, because each volume call casts
 * to it.
 */
package com.fenvodex.genclasses;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.qualador.dreamphone.Functions;
import com.qualador.dreamphone.Startup;
import com.fenvodex.autogen.ContainerView;
import com.fenvodex.autogen.CustomApplication;
import com.fenvodex.autogen.Settings_Gen;

import java.util.EnumSet;

public class Settings extends Settings_Gen {

  @Override
  public void onBackPressed() {
    Functions.GoToScreen("MainMenu");
  }

  @Override
  public void setupViews() {
    super.setupViews();

    SeekBar mcSlideControl = new SeekBar(this.getActivity());
    ContainerView containerView = (ContainerView)findViewByName("VolumeContainer");

    ContainerView.LayoutParams layoutParams = new ContainerView.LayoutParams(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    mcSlideControl.setLayoutParams(layoutParams);
    containerView.addSubview(mcSlideControl, EnumSet.of(
            ContainerView.AutosizeFlags.AutosizeFlag_VariableWidth,
            ContainerView.AutosizeFlags.AutosizeFlag_VariableHeight), "MusicSlideControl");
    mcSlideControl.setMax(100);
    // This runs before the listener is attached, so setting the starting value does not trigger
    // onProgressChanged.
    mcSlideControl.setProgress(((Startup) CustomApplication.GetCurrentActivity()).getMusicVolume());


    mcSlideControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        // Scales the 0–100 progress to a 0–1 fraction, so progress 40 gives 0.4f, while the SFX
        // setter receives the raw 40.
        Functions.SetPlayingVolume(seekBar.getProgress() / 100f);
        ((Startup) CustomApplication.GetCurrentActivity()).setSFXVolume(seekBar.getProgress());
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        ((Startup) CustomApplication.GetCurrentActivity()).setMusicVolume(seekBar.getProgress());
      }
    });
  }

}
