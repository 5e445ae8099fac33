/*
 * Runs a live wallpaper whose engine shows ten full-screen bitmaps in turn, advancing one per
 * draw. onSurfaceChanged stores the surface size, resets the draw counter and starts
 * BitmapLoadTask, which scales bg1 to bg10 off the main thread into fields the engine reads.
 * drawFrame draws either the current frame or a loading screen, then schedules its next call
 * through the engine's Handler after a delay taken from "listPref". Visibility and surface
 * callbacks start that chain or cut it off through the visible flag and removeCallbacks.
 */
package com.elralia.lakshmi.livewallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

public class Screen3 extends WallpaperService{
	public String listPreference;
	/**
	 * These fields live on the service, not the engine, so every engine writes them; frameDelay is
	 * the number of milliseconds until the next draw.
	 */
	public int frameDelay;

	 @Override
	  public void onCreate() {
	    super.onCreate();
	  }
	  @Override
	  public Engine onCreateEngine() {
	    return new FrameEngine();
	  }
	 
	  @Override
	  public void onDestroy() {
	    super.onDestroy();
	  }
	  
	
	  
	  public class FrameEngine extends Engine implements
	  SharedPreferences.OnSharedPreferenceChangeListener{
	  
	    public final Handler handler = new Handler();
	    public final Paint paint = new Paint();

	    public Bitmap frame1,frame2,frame3,frame4,frame5,frame6,frame7,frame8,frame9,frame10;
	    public int frameIndex = 0;
	   
	    public boolean visible;
	    public int drawCount = 0;
	    public int screenWidth;
		public int screenHeight;
		
	    public SharedPreferences preferences;
	    /**
	     * Holds the latest load task; drawFrame polls its status rather than relying on
	     * onPostExecute.
	     */
	    public AsyncTask<String, String, String> loadTask;
	    
	    @Override
	    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	    }
	  
	  
	    /*
	     * Redraws the wallpaper; reposted after each frame while visible
	     */
	    public final Runnable drawRunnable = new Runnable() {
	      public void run() {
	        drawFrame();
	      }
	    };
	  
	    
	  
	    public FrameEngine() {
	    
	      // create frames' paint
	      paint.setColor(Color.WHITE);
	      paint.setAntiAlias(true);
	      paint.setStrokeWidth(2);
	      paint.setStrokeCap(Paint.Cap.ROUND);
	      paint.setStyle(Paint.Style.STROKE);
	      // Unscaled copy, so the loading screen has an image until BitmapLoadTask replaces frame1
	      // with one scaled to the surface.
	      frame1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
	      preferences = Screen3.this.getSharedPreferences("preferences", MODE_PRIVATE);
	      preferences.registerOnSharedPreferenceChangeListener(this);

	
	    }
	    public void drawFrame() {
	      final SurfaceHolder holder = getSurfaceHolder();
	        try {
	            // Reread on every draw, so a new setting applies from the next frame. A missing
	            // key yields "2000", and a non-number makes parseInt throw, so the catch sets 2000
	            // ms.
	            listPreference = preferences.getString("listPref", "2000");
                frameDelay = Integer.parseInt(listPreference);

	        } catch (Exception e) {
	            frameDelay = 2000;
	        }

	        System.out.println(frameDelay);
	  
	      Canvas c = null;
	      try {
	        c = holder.lockCanvas();
	        if (c != null) {
	         
	        	
	          
	            c.save();
	        	
	        
	        	// center your Frame in surface
	            int width = frame1.getWidth() / 2;
	            int height = frame1.getHeight() / 2;
	            // Top-left of a centred frame: on a 1080x1920 surface, a scaled frame gives
	            // 540-540 = 0, and an unscaled 720-wide frame1 gives 540-360 = 180.
	            int xc = screenWidth / 2;
	            int yc = screenHeight / 2;
	
	
	
	          // Advanced before drawing and wrapped from 11 to 1, so starting from 0 the sequence
	          // is 1, 2, ... 10, 1; surface changes do not reset it.
	          ++frameIndex;
	          if (frameIndex == 11){
	        	  
	        	  frameIndex = 1;
	          }
	        

	          // draw frames
	        
	          
	          drawCount = drawCount + 1;
	          c.restore();
	          
	          
	          		  // Drawing errors are swallowed here, so the finally still posts the canvas
	          		  // and the reschedule below still runs.
	          		  try{
	          			  
	          			  
	          		// The first 10 draws after a surface change, and any draw before the latest
	          		// BitmapLoadTask has filled frame1 to frame10, show the loading screen.
	          		// onSurfaceChanged resets drawCount.
	          		if (drawCount > 10 && loadTask.getStatus() == AsyncTask.Status.FINISHED) {
	          			
	          			
	          // Exactly one of these ten branches matches. On the first surface change, draws 1 to
	          // 10 leave frameIndex at 10 and draw 11 wraps it to 1, so the slideshow opens on
	          // frame1 if loading has finished. With the default 2000 ms and no other triggers,
	          // that is about 20 seconds in.
	          if(frameIndex == 1){
	    	    	 c.drawBitmap(frame1, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 2){
	    	    	 c.drawBitmap(frame2, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 3){
	    	    	 c.drawBitmap(frame3, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 4){
	    	    	 c.drawBitmap(frame4, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 5){
	    	    	 c.drawBitmap(frame5, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 6){
	    	    	 c.drawBitmap(frame6, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 7){
	    	    	 c.drawBitmap(frame7, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 8){
	    	    	 c.drawBitmap(frame8, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 9){
	    	    	 c.drawBitmap(frame9, xc-width,yc-height, paint);
	          }
	          if(frameIndex == 10){
	    	    	 c.drawBitmap(frame10, xc-width,yc-height, paint);
	          }
	          
	          
	          
	          
	          } else {
	        	  
	            
	            // Loading screen: clears to white, draws frame1 with the shared stroke paint, and
	            // writes green "loading.." at the centre only on frameIndex 1 to 3, so the text
	            // shows for three draws in every ten.
	            Paint mPaint = new Paint();
		    	  mPaint.setColor(Color.WHITE); 
		    	  mPaint.setStyle(Paint.Style.FILL);
		    	  c.drawPaint(mPaint);


		    	mPaint.setColor(Color.GREEN);
		          	mPaint.setTextSize(40);
		        	  
			    	  c.drawBitmap(frame1, xc-width,yc-height, paint);
			    	  
			    	  if(frameIndex == 1 || frameIndex == 2 || frameIndex == 3) {
			    	  c.drawText("loading..", xc, yc, mPaint);
			    	  }
	          }
	          
	          
	          } catch (Exception exc) 
	          {
	        	  
	        	  
	          }
	          
	          
	        
	     
	        }
	      } finally {
	        // Posts only a canvas that was actually locked; lockCanvas returns null when the
	        // surface is not ready.
	        if (c != null)
	        	holder.unlockCanvasAndPost(c);
	      }
	      // Clears any pending draw before posting one, because drawFrame is also entered from
	      // offset, visibility and surface callbacks. Without this, each extra call would start
	      // another chain and frames would advance faster than frameDelay.
	      handler.removeCallbacks(drawRunnable);
	      if (visible) {
	        handler.postDelayed(drawRunnable, frameDelay);
	      }
	    }
	    
	    
	    
	    
	    
	    
	    @Override
	    public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
	        int height) {
	      super.onSurfaceChanged(holder, format, width, height);
	      screenWidth = width;
	      screenHeight = height;
	      // Restarts the loading phase for the new size: drawCount goes back to 0 and a fresh task
	      // scales all ten bitmaps to width by height. The " " argument is ignored.
	      drawCount = 0;
	      loadTask = new BitmapLoadTask().execute(" ");
	      drawFrame();
	    }
	    
	    
	    @Override
	    public void onCreate(SurfaceHolder surfaceHolder) {
	      super.onCreate(surfaceHolder);
	      // Switches drawFrame to the app's default preferences, the same store Screen2 reads
	      // "listPref" from.
	      this.preferences = PreferenceManager
	          .getDefaultSharedPreferences(Screen3.this.getBaseContext());
	    }
	  
	    @Override
	    public void onDestroy() {
	      super.onDestroy();
	      handler.removeCallbacks(drawRunnable);
	    }
	  
	    @Override
	    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
	        float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	    	
	      // Since drawFrame advances frameIndex, each offset change also steps the slideshow.
	      drawFrame();
	    }
	  
	    @Override
	    public void onSurfaceCreated(SurfaceHolder holder) {
	      super.onSurfaceCreated(holder);
	    }
	  
	    @Override
	    public void onSurfaceDestroyed(SurfaceHolder holder) {
	      super.onSurfaceDestroyed(holder);
	      visible = false;
	      handler.removeCallbacks(drawRunnable);
	    }
	  
	    @Override
	    public void onVisibilityChanged(boolean visible) {
	      this.visible = visible;
	      // Becoming visible draws at once, which restarts the chain that stopped posting while
	      // hidden.
	      if (visible) {
	        drawFrame();
	      } else {
	        handler.removeCallbacks(drawRunnable);
	      }
	    }
	    
	    
	    
	    public class BitmapLoadTask extends AsyncTask<String, String, String> {
	    	  @Override
	    	  public void onPreExecute() {
	    	    super.onPreExecute();
	    	  }
	    	  @Override
	    	  public String doInBackground(String... params) {
	    		  
	    		  try {
	    			  // Scales every bitmap to exactly the surface size, so the centring in
	    			  // drawFrame places each at 0,0. drawFrame reads these fields only once the
	    			  // task is FINISHED. An exception stops the sequence, leaving later frames at
	    			  // their previous value.
	    			  frame1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg1), screenWidth, screenHeight, true);
		
	    			  frame2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg2), screenWidth, screenHeight, true);
	    			  frame3 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg3), screenWidth, screenHeight, true);
	    			  frame4 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg4), screenWidth, screenHeight, true);
	    			  frame5 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg5), screenWidth, screenHeight, true);
	    			  frame6 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg6), screenWidth, screenHeight, true);
	    			  frame7 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg7), screenWidth, screenHeight, true);
	    			  frame8 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg8), screenWidth, screenHeight, true);
	    			  frame9 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg9), screenWidth, screenHeight, true);
	    			  frame10 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg10), screenWidth, screenHeight, true);
	    			  
	    			  
	    			  
	    		  }
	    		  catch (Exception e) {
	    			  
	    			  
	    		  }
	    		  
	    	    return null;
	    	  }
	    	  @Override
	    	  public void onProgressUpdate(String... values) {
	    	    Log.d("ANDRO_ASYNC", values[0]);
	    	  }
	    	  @Override
	    	  public void onPostExecute(String result) {
	    	  }
	    	}
	    
	    
	  
	  }

}
