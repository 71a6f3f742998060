package com.belvovio.omk.ui;

/**
 * The search screen as the home search box and the 家政 tab open it.
 */
public class SearchResultActivity extends SearchActivity {
}
