/*
 * Builds the security screen as a tab strip over a ViewPager2 whose four page fragments are
 * created once with this fragment and handed out by position. Swiping is off, so selecting a tab
 * is the only way to change page. The tab listener both moves the pager and shows the delete
 * button only on the alarms page. The delete button calls deleteList on the alarms page the pager
 * holds.
 */
package net.drarerio.app.controller.security;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import net.drarerio.app.controller.PEFragmentBaseWithBinding;
import net.drarerio.app.controller.security.fragment.ManualQueryFragment;
import net.drarerio.app.controller.security.fragment.SecurityMessageFragment;
import net.drarerio.app.controller.security.fragment.SecurityStatusFragment;
import net.drarerio.app.controller.security.fragment.SynchronousImageFunctionFragment;
import net.drarerio.app.databinding.FragmentSecurityBinding;
import net.drarerio.app.widget.DrarerioTablayout;

/**
 * The security tab: guard mode, alarm messages, live cameras and recordings, one tab each. The
 * delete button, shown on the messages tab, clears the alarms.
 */
public class SecurityFragment extends PEFragmentBaseWithBinding<FragmentSecurityBinding> {
    /**
     * Tab titles, in the same order as pages.
     */
    private static final String[] TITLES = {"Guard", "Alarms", "Live", "Recordings"};
    /**
     * The position of the alarms page both in pages and in the tab strip.
     */
    private static final int MESSAGES = 1;
    private final SecurityMessageFragment messageFragment = new SecurityMessageFragment();
    private final Fragment[] pages = {new SecurityStatusFragment(), messageFragment,
            new SynchronousImageFunctionFragment(), new ManualQueryFragment()};

    @NonNull
    @Override
    public FragmentSecurityBinding getBinding() {
        return FragmentSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void doInitArgs() {
    }

    @Override
    protected void doInitView(View view) {
        FragmentSecurityBinding binding = getRootBinding();
        binding.tvTitle.setText("Security");
        // Pages change only through the tab listener below.
        binding.vpPage.setUserInputEnabled(false);
        // The pages are kept, not made again, so the alarms page stays the one the delete button clears.
        binding.vpPage.setOffscreenPageLimit(pages.length - 1);
        binding.vpPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for the position, so the pager uses these objects
                // rather than new ones.
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        // The tabs are added by hand rather than linked to the pager, so the selection listener is
        // what keeps the two in step.
        for (String title : TITLES) {
            binding.drarerioTab.addTab(binding.drarerioTab.newTab().setText(title));
        }
        binding.drarerioTab.addOnTabSelectedListener(new DrarerioTablayout.OnTabSelectedListenerImp() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                binding.vpPage.setCurrentItem(tab.getPosition());
                binding.tvDelete.setVisibility(tab.getPosition() == MESSAGES ? View.VISIBLE : View.GONE);
            }
        });
        // The first tab is selected as it is added, before the listener exists, so the button is
        // hidden here to match that page.
        binding.tvDelete.setVisibility(View.GONE);
        binding.tvDelete.setOnClickListener(v -> {
            // FragmentStateAdapter tags each page "f" plus its item id, which is the position
            // here. After re-creation this finds the pager's alarms page, and the field is the
            // fallback when no page is found.
            Fragment shown = getChildFragmentManager().findFragmentByTag("f" + MESSAGES);
            (shown instanceof SecurityMessageFragment ? (SecurityMessageFragment) shown : messageFragment).deleteList();
        });
    }

    @Override
    protected void doLoadData() {
    }
}
