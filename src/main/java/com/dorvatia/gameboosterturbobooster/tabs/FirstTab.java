/*
 * Drives the mode tab: three buttons pick no boost (0), high (1) or ultra (2), and each has a help
 * button that opens an info dialog. Clicking an idle mode button first clears the other two, then
 * checks the stored mode and root access. No boost is applied at once, while high and ultra first
 * launch MovieScreen and are applied only in onActivityResult. Applying a mode stores it in
 * DataManager, passes it to BoosterModeManager and starts BoosterService. Button progress is the
 * on-screen state: 0 is idle, and the success animation leaves the button at 100.
 */
package com.dorvatia.gameboosterturbobooster.tabs;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dd.CircularProgressButton;
import com.stericson.RootTools.RootTools;
import com.dorvatia.gameboosterturbobooster.MainActivity;
import com.dorvatia.gameboosterturbobooster.R;
import com.dorvatia.gameboosterturbobooster.billing.BillingManager2;
import com.dorvatia.gameboosterturbobooster.boosterengine.BoosterModeManager;
import com.dorvatia.gameboosterturbobooster.boosterengine.BoosterService;
import com.dorvatia.gameboosterturbobooster.credits.CreditMarketActivity;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.notification.ModeNotification;
import com.dorvatia.gameboosterturbobooster.terminal.MovieScreen;

import it.sephiroth.android.library.tooltip.TooltipManager;

public class FirstTab extends Fragment {
    /**
     * Root view set in onCreateView; the click listeners and onActivityResult look the buttons up
     * through it, so they rely on onCreateView having run.
     */
    View v;
    private BoosterModeManager boosterModeManager;
    private DataManager dataManager;
    private ModeNotification modeNotification;

    private BillingManager2 billingManager2;

    /**
     * One-button info dialog used by the help buttons; pressing OK then shows the interstitial ad
     * held statically by MainActivity. A failure while building or showing the dialog is printed
     * and swallowed.
     */
    private void showBasic(String title, String content) {
        try {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .content(content)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            MainActivity.mInterstitialAd.show();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tooltip with id 100, anchored below the activity's fab view, showing
     * no_root_but_use_launcher_tip. It appears at once and closes on a touch inside it or after
     * 7000 ms. Every mode button calls it when root access is not given.
     */
    private void showFabTip(){
        try {
            final TooltipManager tooltipManager = TooltipManager.getInstance(getActivity());
            final TooltipManager.Builder builder = tooltipManager.create(100)
                    .anchor(getActivity().findViewById(R.id.fab), TooltipManager.Gravity.BOTTOM)
                    .closePolicy(TooltipManager.ClosePolicy.TouchInside, 7000).activateDelay(0)
                    .text(getString(R.string.no_root_but_use_launcher_tip)).maxWidth(500);
            tooltipManager.show(builder);
        }catch (Exception e){e.printStackTrace();}
    }

    private void simulateSuccessProgress(final CircularProgressButton mBut) {  //Used for beautiful loading animation on button.
        // Counts from 1 to 100 over 1200 ms with easing, writing each value into the button's
        // progress. The button ends at 100, so a later click on it takes the reset branch rather
        // than activating the mode again.
        ValueAnimator widthAnimation = ValueAnimator.ofInt(1, 100);
        widthAnimation.setDuration(1200);
        widthAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                mBut.setProgress(value);
            }
        });
        widthAnimation.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.tab_1, container, false);
        boosterModeManager = new BoosterModeManager(getActivity().getApplicationContext());
        dataManager = new DataManager(getActivity().getApplicationContext());
        modeNotification = new ModeNotification(getActivity().getApplicationContext());

        billingManager2 = new BillingManager2(getActivity().getApplicationContext(), getActivity());

        //=================================================================ULTRA MODE BUTTON================================================//

        final CircularProgressButton ultraModeButton = (CircularProgressButton) v.findViewById(R.id.button_ultra_mode1);
        ultraModeButton.setOnClickListener(new View.OnClickListener() {   //When this ultra mode is clicked, all other modes are unchecked,
                                                                          //also dialog confirming to agree to pay credits for this mode.
            @Override                                                     //If they agree, movie screen is run, then ultra mode
                                                                          //is enabled, credits are consumed.
            public void onClick(View view) {
                try {
                    // Progress 0 means this button is idle. Any other value, mid-animation or
                    // finished, sends the click to the else branch, which only resets this button
                    // and leaves the stored mode unchanged.
                    if (ultraModeButton.getProgress() == 0) {
                        // The other two buttons are cleared before any check, so they stay cleared
                        // even when ultra is already active, root is missing or the dialog is
                        // declined.
                        CircularProgressButton highModeButton = (CircularProgressButton) v.findViewById(R.id.button_high_mode1);
                        highModeButton.setProgress(0);
                        CircularProgressButton noBoostButton = (CircularProgressButton) v.findViewById(R.id.button_no_mode1);
                        noBoostButton.setProgress(0);
                        // 2 is the value onActivityResult stores for ultra; if it is already
                        // stored, only a toast is shown.
                        if(dataManager.getCurrentMode()!=2) {
                            if (RootTools.isAccessGiven()) {
                                // At least 2 credits are needed to reach the confirm dialog. For
                                // example, with a balance of 1 the user gets the not-enough dialog
                                // instead. Both dialogs show the current balance.
                                if (dataManager.getCredit() >= 2) {
                                    new MaterialDialog.Builder(getActivity())
                                    .title(R.string.ultra_mode)
                                    .content(getString(R.string.ultra_mode_credit_message) + "\n\n" + getString(R.string.current_credit_is) + " " + dataManager.getCredit())
                                    .positiveText(R.string.agree)
                                    .negativeText(R.string.disagree)

                                    .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            // This launch passes run=1 and request code 1, where
                                            // the high path passes 2 and 2. Nothing is stored
                                            // here; ultra is applied only when result code 1987
                                            // comes back.
                                            Intent ii = new Intent(getActivity(), MovieScreen.class);
                                            ii.putExtra("run", 1);
                                            startActivityForResult(ii, 1);
                                        }
                                    })
                                    .show();}
                                else{
                                    // With too few credits the user can open CreditMarketActivity,
                                    // cancel, or start a purchase.
                                    new MaterialDialog.Builder(getActivity())
                                        .title(R.string.credit_not_enough)
                                        .content(getString(R.string.ultra_mode_credit_message)+"\n\n"+getString(R.string.current_credit_is)+ " "+dataManager.getCredit())
                                        .positiveText(R.string.earn_credits)
                                        .negativeText(R.string.cancel)
                                        .neutralText(R.string.buy)

                                        .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            Intent intent = new Intent(getActivity(), CreditMarketActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onNegative(MaterialDialog dialog) {
                                        }
                                        @Override
                                        public void onNeutral(MaterialDialog dialog) {
                                            // A purchase is started only when DataManager has none
                                            // recorded; otherwise a toast is shown.
                                            if(!dataManager.isBuy()) {billingManager2.buy();}
                                            else{Toast.makeText(getActivity(), "You already got unlimited credits", Toast.LENGTH_SHORT).show();}
                                        }
                                    })
                                    .show();

                                }
                            }
                            else{
                                showFabTip();
                            }
                        }
                        else{
                            Toast.makeText(getActivity(), getString(R.string.already_active), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        ultraModeButton.setProgress(0);
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        });

        CircularProgressButton ultraModeHelpButton = (CircularProgressButton) v.findViewById(R.id.button_ultra_mode_help);

        ultraModeHelpButton.setOnClickListener(new View.OnClickListener() {  //Shows tips of ultra mode
            @Override
            public void onClick(View view) {
                try {
                    showBasic(getResources().getString(R.string.ultra_mode), getResources().getString(R.string.ultra_mode_help));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

// =======================================================HIGH MODE=====================================================//
        
        final CircularProgressButton highModeButton = (CircularProgressButton) v.findViewById(R.id.button_high_mode1);
        highModeButton.setOnClickListener(new View.OnClickListener() { //When this high mode is clicked, all other modes are unchecked,
            //also movie screen is run, then high mode is enabled

            @Override
            public void onClick(View view) {
                // Same idle check and clearing of the other buttons as ultra, but high mode
                // involves no credits or dialog.
                if (highModeButton.getProgress() == 0) {
                    CircularProgressButton ultraModeButton = (CircularProgressButton) v.findViewById(R.id.button_ultra_mode1);
                    ultraModeButton.setProgress(0);
                    CircularProgressButton noBoostButton = (CircularProgressButton) v.findViewById(R.id.button_no_mode1);
                    noBoostButton.setProgress(0);

                    // 1 is the value onActivityResult stores for high mode.
                    if (dataManager.getCurrentMode()!=1) {
                        if (RootTools.isAccessGiven()) {
                            // run=2 with request code 2; high mode is applied only when result
                            // code 1988 comes back.
                            Intent ii = new Intent(getActivity(), MovieScreen.class);
                            ii.putExtra("run", 2);
                            startActivityForResult(ii, 2);
                        }else {
                            showFabTip();
                        }
                    }
                    else{
                        Toast.makeText(getActivity(), getString(R.string.already_active), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    highModeButton.setProgress(0);
                }
            }
        });

        CircularProgressButton highModeHelpButton = (CircularProgressButton) v.findViewById(R.id.button_high_mode_help);

        highModeHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showBasic(getResources().getString(R.string.high_mode), getResources().getString(R.string.high_mode_help));
                } catch (Exception e) {e.printStackTrace();}
            }
        });

        // ==================================================NO BOOST BUTTON====================================================//
        
        final CircularProgressButton noBoostButton = (CircularProgressButton) v.findViewById(R.id.button_no_mode1);//when no booster mode is clicked,
                                                                                                                   //other modes are reset, the success animation is shown
                                                                                                                   //and the booster service is started

        noBoostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two modes, this applies at once, without MovieScreen or a
                // dialog.
                if (noBoostButton.getProgress()==0) {
                    CircularProgressButton ultraModeButton = (CircularProgressButton) v.findViewById(R.id.button_ultra_mode1);
                    ultraModeButton.setProgress(0);
                    CircularProgressButton highModeButton = (CircularProgressButton) v.findViewById(R.id.button_high_mode1);
                    highModeButton.setProgress(0);

                    // 0 is also what OnBootBroadcast stores, so after that receiver runs, this
                    // button only shows the already-disabled toast.
                    if (dataManager.getCurrentMode()!=0){
                        if (RootTools.isAccessGiven()) {
                            // Both stores get mode 0 before BoosterService is started, as in
                            // onActivityResult.
                            simulateSuccessProgress(noBoostButton);
                            dataManager.setCurrentMode(0);
                            boosterModeManager.setMode(0);
                            getActivity().getApplicationContext().startService(new Intent(getActivity().getApplicationContext(), BoosterService.class));
                        }else {
                            showFabTip();
                        }
                    }
                    else Toast.makeText(getActivity(), getString(R.string.already_disabled), Toast.LENGTH_SHORT).show();
                }else{
                    noBoostButton.setProgress(0);
                }
            
            }
        });

        CircularProgressButton noboostHelpButton = (CircularProgressButton) v.findViewById(R.id.button_no_mode_help);

        noboostHelpButton.setOnClickListener(new View.OnClickListener() {  //when this button is clicked, shows tips of no mode boost
            @Override
            public void onClick(View view) {
                try {
                    showBasic(getResources().getString(R.string.no_boost), getResources().getString(R.string.no_boost_help));
                } catch (Exception e) {e.printStackTrace();}
            }
        });

        return v;
    }

    /**
     * The branch is picked by result code alone, not by request code. 1987 applies ultra (2) and
     * 1988 applies high (1). Any other result, such as a cancelled MovieScreen, changes nothing
     * and leaves the buttons as the click cleared them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  //OnActivityResult got called when movie screen finishes
        if (resultCode == 1987) {
            CircularProgressButton ultraModeButton = (CircularProgressButton) v.findViewById(R.id.button_ultra_mode1);
            // The animation starts first, then the mode is written to both stores before the
            // service is started.
            simulateSuccessProgress(ultraModeButton);
            boosterModeManager.setMode(2);
            dataManager.setCurrentMode(2);
            getActivity().getApplicationContext().startService(new Intent(getActivity().getApplicationContext(), BoosterService.class));
            // Credits are taken only after ultra is applied, 3 per activation.
            dataManager.consumeCredit(3);

        }
        if (resultCode == 1988) {
            // Same as the ultra branch, but with mode 1 and no credits consumed.
            CircularProgressButton highModeButton = (CircularProgressButton) v.findViewById(R.id.button_high_mode1);
            simulateSuccessProgress(highModeButton);
            dataManager.setCurrentMode(1);
            boosterModeManager.setMode(1);
            getActivity().getApplicationContext().startService(new Intent(getActivity().getApplicationContext(), BoosterService.class));
        }
    }
}
