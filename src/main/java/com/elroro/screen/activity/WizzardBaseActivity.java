/*
 * Base activity for step-by-step wizard screens: subclasses supply the step arithmetic, fragment
 * creation and state handling, and this class drives them. Navigation callbacks and back presses
 * set actualStep from getNextStep, getJumpStep or getPreviousStep, then call showCurrentStep,
 * which subclasses can render with showFragment into frameContainer. Lifecycle order matters:
 * onCreate sets step 1 and the input manager, onPostCreate restores saved state, and onPostResume
 * shows the current step, so a restored step is the first one displayed.
 */
package com.elroro.screen.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.CoreUtils;
import com.elroro.R;
import com.elroro.screen.activity.base.BaseActivity;

public abstract class WizzardBaseActivity extends BaseActivity implements WizzardStepsClickListener {

    //VARIABLES
    //--------------------------
    public final int STEP_NONE=-1;
    /**
     * Evaluates to 1 (-1 + 2), which makes STEP_FIRST below equal to 0.
     */
    public final int STEP_NEXT=STEP_NONE+2;
    public final int STEP_FIRST=STEP_NEXT-1;
    public final int STEP_OTHER=666;
    public final int STEP_END=99;
    /**
     * Starts at STEP_NONE, but onCreate overwrites it with 1 before any step is shown.
     */
    public int actualStep=STEP_NONE;
    /**
     * Assigned in onCreate and used by replaceFragment to hide the keyboard, so fragments must not
     * be swapped before onCreate runs.
     */
    public InputMethodManager imm;
    /**
     * Read by exitActivity, which treats null as BASE_SCREEN_ACTION.
     */
    public ModelAction.Acciones action;
    /**
     * True only while onBackPressed is inside showCurrentStep, so subclasses can tell backward
     * rendering from forward rendering.
     */
    public boolean backNavigation=false;

    //METODOS ABSTRACTOS QUE SE DEBEN REDEFINIR
    //--------------------------
    public abstract int getNextStep();
    public abstract int getJumpStep();
    public abstract int getPreviousStep();
    public abstract void showCurrentStep();
    public abstract Fragment createFragment(String tag);
    public abstract void saveState(Bundle outState);
    public abstract void restoreState(Bundle savedInstanceState);
    public abstract void finishWizard();

    //METODOS AUXILIARES
    //--------------------------
    public Fragment showFragment(String tag) {
        // Passing -1 for both animations means no custom animation is set.
        return replaceFragment(tag,-1,-1);
    }

	public void configureCustomActionBar(){

		if(getSupportActionBar()!=null){
			this.getSupportActionBar().show();
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);

		}
	}

	public int getLayoutId() {
        return R.layout.activity_configuracionnotificacionesbase;
	}

	/**
	 * EXIT_ACTION logs a session-expired event and exits. Every other action, including the null
	 * default, goes home. A NullPointerException raised along the way falls back to exit.
	 */
	public void exitActivity() {
    	if(action==null){
            action=ModelAction.Acciones.BASE_SCREEN_ACTION;
        }

        try {
            switch (action) {
                case EXIT_ACTION:
                    CoreUtils.registrarEvento("Sesion_Expirada");
                    CoreIntegrator.getCoreIntegration().exit(this);
                    break;
                default:
                    CoreIntegrator.getCoreIntegration().home(this, true, 0);

                    break;
            }
        }catch (NullPointerException nex){
            CoreIntegrator.getCoreIntegration().exit(this);
        }
	}

	//GETTERS AND SETTERS
    //------------------------

    /**
     * Devuelve el Id del paso actual
     */
    public int getActualStep() {
        return actualStep;
    }

    public void setActualStep(int actualStep) {
        this.actualStep = actualStep;
    }

    //METODOS PUBLICOS
    //------------------------


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and before onPostResume, so the subclass restores its step before
        // showCurrentStep first draws it.
        if(savedInstanceState != null)
            restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Redraws the step on every resume, including the first one after creation.
        showCurrentStep();
    }

    @Override
    public void pulsadoJump() {
        setActualStep(getJumpStep());
        showCurrentStep();
    }

    @Override
    public void pulsadoNext() {
        setActualStep(getNextStep());
        showCurrentStep();
    }

    @Override
    public void pulsadoPrevious() {
        // Shares the back-press path, so the on-screen Previous action and system back behave the
        // same.
        onBackPressed();
    }

    //GESTORES DE CICLO DE VIDA DE LA ACTIVITY
    //------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Same value as STEP_NEXT.
        setActualStep(1);
        configureCustomActionBar();
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home/up steps back through the wizard instead of finishing the activity as BaseActivity
        // does. True is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        setActualStep(this.getPreviousStep());
        // A previous step of 0 leaves the wizard. For example, going back from step 1 with a
        // subclass that returns actualStep-1 yields 0, so finishWizard runs and the activity
        // closes.
        if(getActualStep()==STEP_FIRST){
            finishWizard();
            super.onBackPressed();
        }else{
            backNavigation=true;
            showCurrentStep();
            backNavigation=false;
        }
    }

    //METODOS PUBLICOS
    //-------------------------------------------
    public void hideActionBar(){

        if(getSupportActionBar()!=null){
            this.getSupportActionBar().hide();

        }
    }
    public void showActionBar(){

        if(getSupportActionBar()!=null){
            this.getSupportActionBar().show();

        }
    }

    public Fragment replaceFragment(String tag, int enterAnimation, int exitAnimation){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Both ids must differ from -1 for either animation to be applied.
        if(enterAnimation != -1 && exitAnimation != -1) {
            ft.setCustomAnimations(enterAnimation, exitAnimation);
        }
        // An existing fragment with this tag is reused so its state survives. createFragment is
        // called only when none is found.
        Fragment frg = fm.findFragmentByTag(tag);
        if(frg == null) {
            frg = createFragment(tag);
        }
        // The layout from getLayoutId must contain frameContainer, and also toolbar for onCreate.
        ft.replace(R.id.frameContainer, frg, tag);
        // commitAllowingStateLoss avoids an exception if this runs after onSaveInstanceState, at
        // the cost of the change possibly being lost on restore.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        return frg;
    }




}
