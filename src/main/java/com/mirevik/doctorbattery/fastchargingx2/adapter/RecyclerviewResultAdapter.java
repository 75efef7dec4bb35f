/*
 * Builds a fixed result screen of eight cards in a set order. getItemViewType maps each position
 * to a type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and
 * wires buttons to methods on the owning ResultActivity. The first card depends on resultMode:
 * mode 1 shows the remaining-time text passed in, and mode 2 shows a random temperature drop kept
 * in Hawk storage together with the time it was shown. The two ad cards start collapsed and expand
 * once their native ad is loaded, either when the holder is built or when it is bound.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.activity.ResultActivity;
import com.mirevik.doctorbattery.fastchargingx2.core.AdListener;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;

import java.util.Random;

public class RecyclerviewResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Receives every button action; the adapter calls its methods directly.
     */
    ResultActivity activity;

    /**
     * View type ids. getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * switch on them, so all three must stay in step.
     */
    final int typeAdTop = 0;
    final int typeBrightness =1;
    final int typeCooler = 2;
    final int typeFeedback =3;
    final int typeTimeRemain = 4;
    final int typeRating = 5;
    final int typeSmartCharge = 6;
    final int typeAdBottom = 7;

    Context context;
    /**
     * Chooses the content of the typeTimeRemain card: 1 for remaining time, 2 for the cooling
     * result.
     */
    int resultMode;
    /**
     * Set from the stored timestamp in the cooling branch and read right after it; as a field it
     * keeps its value between binds.
     */
    boolean isOptimized;

    /**
     * Shown as given in mode 1; the adapter does no formatting on it.
     */
    String remainText;
    public RecyclerviewResultAdapter(ResultActivity activity,int resultMode,String remainText) {
        this.activity = activity;
        this.resultMode = resultMode;
        // Glide and the ad manager get the application context, so image loads here follow the
        // application lifecycle rather than the activity's.
        context = activity.getApplicationContext();
        this.remainText = remainText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder vh = null;
        View details;
        switch (viewType){
            case typeAdTop:
                details = inflater.inflate(R.layout.item_result_ad, parent, false);
                // The second argument picks the ad slot: 0 loads "n_result_1", and any other value
                // loads "n_result_2".
                vh = new AdViewHolder(details,0);
                break;
            case  typeBrightness:
                details = inflater.inflate(R.layout.layout_brightness, parent, false);
                vh = new BrightnessViewHolder(details);
                break;
            case typeCooler:
                details = inflater.inflate(R.layout.layout_coolermaster, parent, false);
                vh = new CoolerViewHolder(details);
                break;
            case typeFeedback:
                details = inflater.inflate(R.layout.layout_feedback, parent, false);
                vh = new FeedbackViewHolder (details);
                break;
            case typeTimeRemain:
                // Both modes share one view type, so the layout is chosen here by resultMode
                // instead of by type.
                if(resultMode==1){
                    details = inflater.inflate(R.layout.layout_time_remain, parent, false);
                    vh = new TimeRemainViewHolder(details);
                }else if(resultMode==2){
                    details = inflater.inflate(R.layout.layout_result_cooler, parent, false);
                    vh = new ResultCoolerViewHolder(details);
                }
                break;
            case typeRating:
                details = inflater.inflate(R.layout.layout_rating, parent, false);
                vh = new RatingViewHolder(details);
                break;
            case typeSmartCharge:
                details = inflater.inflate(R.layout.layout_smart_charge, parent, false);
                vh = new SmartChargeViewHolder(details);
                break;
            case typeAdBottom:
                details = inflater.inflate(R.layout.item_result_ad, parent, false);
                vh = new AdViewHolder(details,7);
                break;
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's view type rather than the position, which keeps binding on the
        // same mapping used at creation.
        switch (holder.getItemViewType()){

            case typeAdTop:

                AdViewHolder vhAd = (AdViewHolder)holder;
                // Covers an ad that finished loading before this bind, such as a holder created
                // earlier and rebound; the listener in AdViewHolder covers an ad that loads later.
                if(AdManager.isNativeAdLoaded(context, "n_result_1")){
                    vhAd.setAdShown(true);
                    AdManager.showNativeAd(context, "n_result_1", vhAd.adContainer, R.layout.native_ad_layout);
                }
                break;
            case  typeBrightness:
                BrightnessViewHolder vhBrightness = (BrightnessViewHolder) holder;
                vhBrightness.tvAdjust.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.showBrightnessDialog();
                    }
                });
                break;
            case typeCooler:
                CoolerViewHolder vhCooler = (CoolerViewHolder) holder;
                vhCooler.btnCooler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.openRamCleaner();
                    }
                });
                break;
            case typeFeedback:
                FeedbackViewHolder vhFeedback = (FeedbackViewHolder) holder;
                // Glide loads the logo drawable asynchronously into the image view.
                Glide.with(context)
                        .load(R.drawable.ic_feedback_main)
                        .into(vhFeedback.ivFeedbackLogo);
                vhFeedback.btnFeedback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.sendFeedback();
                    }
                });
                break;
            case typeTimeRemain:
                // One timestamp serves both the age check and the value stored, so the two agree.
                long curTime = System.currentTimeMillis();
                if(resultMode==1){
                    TimeRemainViewHolder vhTimeRemain = (TimeRemainViewHolder) holder;
                    vhTimeRemain.tvTimeRemain.setText(remainText);
                }else if(resultMode==2){
                    ResultCoolerViewHolder vhResultCooler = (ResultCoolerViewHolder) holder;
                    float degreesCooled;
                    Random random = new Random();

                    if(Hawk.contains("timeOptimized")){
                        long timeOptimized =((Long)Hawk.get("timeOptimized"));
                        // The card counts as optimized while the stored time is under two minutes
                        // (120,000 ms) old. For example, a time stored 60,000 ms ago gives 60,000
                        // < 120,000 and the optimized notice; one stored 150,000 ms ago gives
                        // false and a fresh value.
                        isOptimized = curTime - timeOptimized <2*60*1000; // < 2 phút thì vẫn hiển thị đã optimized;
                    }else{//Lần đầu
                        // nextFloat lies in [0, 1), so the drop lies in [0, 3) degrees; 1.2345
                        // prints as "1.2°C". String.format uses the default locale, so the decimal
                        // separator may be a comma.
                        degreesCooled = random.nextFloat()*3;
                        vhResultCooler.tvTemperatureCooled.setText(String.format("%.1f",degreesCooled) + "°C");
                        Hawk.put("timeOptimized", curTime);
                        Hawk.put("temperature", degreesCooled);
                    }


                    // In the optimized state only the notice is visible; the title and degree text
                    // are hidden.
                    if(isOptimized){
                        Log.e("resultAdapter", "optimized: ");
                        vhResultCooler.tvOptimized.setVisibility(View.VISIBLE);
                        vhResultCooler.tvCoolerTitle.setVisibility(View.GONE);
                        vhResultCooler.tvTemperatureCooled.setVisibility(View.GONE);

                    }else{//Nếu lớn hơn thì defaut được random cho!
                        // A new value is drawn and the current time stored, so the two-minute
                        // window restarts from this bind. A holder an earlier bind showed as
                        // optimized shows the title and value again.
                        vhResultCooler.tvOptimized.setVisibility(View.GONE);
                        vhResultCooler.tvCoolerTitle.setVisibility(View.VISIBLE);
                        vhResultCooler.tvTemperatureCooled.setVisibility(View.VISIBLE);
                        degreesCooled = random.nextFloat()*3;
                        Log.e("resultAdapter", "x: " + degreesCooled);
                        vhResultCooler.tvTemperatureCooled.setText(String.format("%.1f",degreesCooled) + "°C");
                        Hawk.put("timeOptimized", curTime);
                        Hawk.put("temperature", degreesCooled);
                    }

                }
                break;
            case typeRating:
                RatingViewHolder vhRating = (RatingViewHolder) holder;
                Glide.with(context)
                        .load(R.drawable.bg_rate_box)
                        .into(vhRating.ivRatingBackground);
                Glide.with(context)
                        .load(R.drawable.champion_logo)
                        .into(vhRating.ivRatingChampion);

                vhRating.btnRating.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.openMarketPage();
                    }
                });
                break;
            case typeSmartCharge:
                // Defaults to false when nothing is stored, so the card shows until smart charging
                // is turned on.
                Boolean isActive = Hawk.get("activeSmartCharging", false);

                SmartChargeViewHolder vhSmartCharge = (SmartChargeViewHolder) holder;
                // Hiding alone would leave an empty slot in the list, so the height is also set to
                // 0.
                if(isActive){
                    vhSmartCharge.itemView.setVisibility(View.GONE);
                    vhSmartCharge.itemView.getLayoutParams().height=0;
                }

                // The button is wired even when the card is hidden.
                vhSmartCharge.btnActivate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.enableSmartCharging();
                    }
                });
                break;
            case typeAdBottom:
                AdViewHolder vhAdBottom = (AdViewHolder)holder;
                if(AdManager.isNativeAdLoaded(context, "n_result_2")){
                    vhAdBottom.setAdShown(true);
                    AdManager.showNativeAd(context, "n_result_2", vhAdBottom.adContainer, R.layout.native_ad_layout);
                }
                break;
            default:
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Fixed at eight, matching positions 0 to 7 in getItemViewType.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Position sets the card order on screen. For example, position 2 is the top ad and
        // position 5 the bottom ad, with the brightness and cooler cards between them.
        switch (position){
            case 0:
                return typeTimeRemain;
            case 1:
                return typeSmartCharge;
            case 2:
                return typeAdTop;
            case 3:
                return typeBrightness;
            case 4:
                return typeCooler;
            case 5:
                return typeAdBottom;
            case 6:
                return  typeRating;
            case 7:
                return  typeFeedback;
            default:
                return -1;
        }
    }

    /**
     * Brightness card; its adjust text opens the activity's brightness dialog.
     */
    public class BrightnessViewHolder extends RecyclerView.ViewHolder{

        public  TextView tvAdjust;

        public BrightnessViewHolder(View itemView) {
            super(itemView);
            tvAdjust = (TextView) itemView.findViewById(R.id.tv_adjust);
        }
    }
    public class CoolerViewHolder extends RecyclerView.ViewHolder{

        public  Button btnCooler;

        public CoolerViewHolder(View itemView) {
            super(itemView);
            btnCooler = (Button) itemView.findViewById(R.id.btn_cooldơwn);
        }
    }
    public class FeedbackViewHolder extends RecyclerView.ViewHolder{
        public  Button btnFeedback;
        ImageView ivFeedbackLogo;
        public FeedbackViewHolder(View itemView) {
            super(itemView);
            btnFeedback= (Button) itemView.findViewById(R.id.btn_feedback);
            ivFeedbackLogo=(ImageView) itemView.findViewById(R.id.iv_feedback_logo);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinding class, which writes
     * them directly and so needs them non-private.
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btn_rating)Button btnRating;
        @BindView(R.id.iv_rating_background)ImageView ivRatingBackground;
        @BindView(R.id.iv_rating_champion)ImageView ivRatingChampion;
        public RatingViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the cooling result card, with fields filled by ButterKnife.bind the same way as
     * RatingViewHolder.
     */
    public class ResultCoolerViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_optimized)TextView tvOptimized;
        @BindView(R.id.tv_cooler_title)TextView tvCoolerTitle;
        @BindView(R.id.tv_temperature_cooled)TextView tvTemperatureCooled;
        @BindView(R.id.layout_result_cooler)LinearLayout layoutResultCooler;
        public ResultCoolerViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public class TimeRemainViewHolder extends RecyclerView.ViewHolder{
        public TextView tvTimeRemain;
        public TimeRemainViewHolder(View itemView) {
            super(itemView);
            tvTimeRemain = (TextView) itemView.findViewById(R.id.tv_time_remain);
        }
    }

    /**
     * The activate button calls enableSmartCharging; on bind the row hides itself once the stored
     * flag is true.
     */
    class SmartChargeViewHolder extends RecyclerView.ViewHolder{
        Button btnActivate;
        public SmartChargeViewHolder(View itemView) {
            super(itemView);
            btnActivate=(Button)itemView.findViewById(R.id.btn_activate);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout adContainer;

        /**
         * Starts collapsed and requests its slot's native ad at once, so the row takes no space
         * unless an ad arrives.
         */
        public AdViewHolder(View itemView, int typeAd) {
            super(itemView);
            adContainer = (LinearLayout) itemView.findViewById(R.id.ad_layout_container);
            setAdShown(false);

            final String adKey;
            if(typeAd==0){
                adKey = "n_result_1";
            }else {
                adKey = "n_result_2" ;
            }

            // On load the row expands and the ad is drawn into adContainer; any exception there is
            // printed, and the row keeps the size setAdShown gave it.
            AdManager.loadNativeAd(context, adKey, new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        setAdShown(true);
                        AdManager.showNativeAd(context, adKey, adContainer, R.layout.native_ad_layout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Collapses to GONE with zero size, or restores full width with wrapped height and
         * VISIBLE, then writes the params back through setLayoutParams.
         */
        public void setAdShown(boolean isAdShow) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isAdShow) {
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                itemView.setVisibility(View.VISIBLE);

            } else {
                itemView.setVisibility(View.GONE);
                params.width = 0;
                params.height = 0;
            }

            itemView.setLayoutParams(params);
        }
    }

}
