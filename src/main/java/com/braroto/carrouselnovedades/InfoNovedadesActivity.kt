/*
 * Shows a carousel of news pages in a ViewPager. A Next button moves forward one page at a time,
 * and a Finish button on the last page goes to login. Each page change runs two helpers: one swaps
 * the buttons and one lights the matching footer dot. onCreate also runs both helpers once for
 * page 0. Back does nothing except on the last page, where it also goes to login.
 */
package com.braroto.carrouselnovedades

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braroto.R
import com.elroro.coreutils.CoreUtils
import com.elroro.screen.activity.base.LangSupportAppCompatActivity
import com.google.android.material.button.MaterialButton

class InfoNovedadesActivity: LangSupportAppCompatActivity() {

    /**
     * The adapter is handed this same list, so the pager's page count is lista.size.
     */
    val lista = ArrayList<NovedadesFragment>()

    private var mAdapter: NovedadesFragmentAdapter? = null

    /**
     * Visibility follows isLastItem, which reads the pager's current item; position is used only
     * in the getItem check. With two pages, page 0 shows Next and page 1 shows Finish. INVISIBLE
     * keeps each button's space, so the layout does not shift.
     */
    private fun activarBoton(position: Int) {
        if (!this.isFinishing && mAdapter != null && mAdapter!!.getItem(position) != null) {
            if(findViewById<MaterialButton>(R.id.btnFinalizar) != null) {
                findViewById<MaterialButton>(R.id.btnFinalizar).visibility =
                    if (isLastItem()) View.VISIBLE else View.INVISIBLE
                findViewById<MaterialButton>(R.id.btnSiguiente).visibility =
                    if (isLastItem()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * First sets every footer child to the inactive step image, then marks the child at position
     * as active. Every child must be an ImageView or the cast throws. A position past the last
     * child leaves all dots inactive.
     */
    private fun activarPie(position: Int)
    {
        if (findViewById<LinearLayout>(R.id.panelPie) != null) {
            for (i in 0 until (findViewById<LinearLayout>(R.id.panelPie)).childCount) {
                (findViewById<LinearLayout>(R.id.panelPie)).getChildAt(i).let {
                    (it as ImageView).setImageResource(R.drawable.paso_novedad_inactivo)
                }
            }
            if (position < (findViewById<LinearLayout>(R.id.panelPie)).childCount)
                (findViewById<LinearLayout>(R.id.panelPie)).getChildAt(position).let {
                    (it as ImageView).setImageResource(R.drawable.paso_novedad_activo)
                }
        }
    }

    /**
     * True only when the current item is the last fragment. With two fragments that is index 1. An
     * empty list gives -1, which no item matches.
     */
    private fun isLastItem():Boolean
    {
        val viewPager = findViewById<ViewPager>(R.id.pager)
        val pos = viewPager.currentItem
        return (pos == lista.size-1)
    }


    /**
     * Must run only once, because each call appends two more fragments to lista. The first page is
     * a plain fragment with a drawable. The second is the special variant with two image captions
     * and no image.
     */
    private fun prepareFragments(){
        // Prepare our fragment
        lista.add(NovedadesFragment.newInstance( ContextCompat.getDrawable(this, R.drawable.novedades1), getString(R.string.title_novedades_1), getString(R.string.desc_novedades_1)))
        lista.add(NovedadesEspecialFragment.newInstance( getString(R.string.title_novedades_2), getString(R.string.desc_novedades_2),
            getString(R.string.image1_novedades),
            getString(R.string.image2_novedades)))

        mAdapter =  NovedadesFragmentAdapter(supportFragmentManager,lista)
        findViewById<ViewPager>(R.id.pager).adapter = mAdapter
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int) {}

            // The pager calls this only on a change, not for the page shown at start. That is why
            // onCreate calls both helpers for 0.
            override fun onPageSelected(position: Int) {
                activarBoton(position)
                activarPie(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })



    }

    /**
     * sale y termina el flujo de novedades
     */
    private fun salir_novedades(){
        // These flags are handed to the login navigation. This activity does not call finish
        // itself.
        val flags = ArrayList<Int>()
        flags.add(FLAG_ACTIVITY_NEW_TASK)
        flags.add(FLAG_ACTIVITY_CLEAR_TOP)

        CoreUtils.navigation().login(this,flags)
    }


    /**
     * super is never called, so back neither leaves nor pages back on the earlier pages. On the
     * last page it acts like Finish.
     */
    override fun onBackPressed() {
        if (isLastItem()) {
            salir_novedades()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_novedades)


        findViewById<MaterialButton>(R.id.btnFinalizar).setOnClickListener{
            salir_novedades()
        }

        // Next is hidden on the last page, so this only moves forward within range, e.g. from 0 to
        // 1.
        findViewById<MaterialButton>(R.id.btnSiguiente).setOnClickListener{
            findViewById<ViewPager>(R.id.pager).currentItem++
        }
        // The buttons and footer must be in place before this runs, because the listener it adds
        // looks them up.
        prepareFragments()
        activarBoton(0)
        activarPie(0)
    }


    /**
     * Serves fragments straight from the shared list by index. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
     */
    class NovedadesFragmentAdapter(fragmentManager:FragmentManager, private val fragments: ArrayList<NovedadesFragment>):
            FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The title is the page index as text, e.g. "0" or "1".
            return ""+position
        }

        override fun getItem(position: Int): NovedadesFragment {
            return fragments[position]
        }

    }



}
