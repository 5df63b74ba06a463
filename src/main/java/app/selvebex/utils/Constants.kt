/*
 * Gathers app-wide values in one companion object: timing values, the database file name and
 * version, string keys, relative endpoint paths, absolute page URLs and date-format patterns.
 * Nothing here computes; the only value chosen at runtime is the API base URL, read from a system
 * property. Several entries are var, so any caller can change them while the process runs.
 */
package app.selvebex.utils

class Constants {
    companion object {
        var SPLASH_TIME : Long = 2000
        var SHIMMER_ANIMATION : Long = 1000
        /**
         * System.getProperty returns the given default when the property is unset; the lookup runs
         * once, when the companion object is first initialized, so setting the property later has
         * no effect here.
         */
        val API_BASE_URL = System.getProperty("selvebex.api.base.url", "https://www.legalportal.example/api/")
        val fullAdTime:Long = 30
        var CHECK_BANNER_AD_VISIBLE:Long = 8000
        
        val DATABASE_NAME = "bareacts.sqlite"
        val DATABASE_VERSION = 21
        val IS_DB_UPDATED = "is_db_updated"
        val VERSION_UPDATED = "version_updated"
        val IS_TABS_LIST_UPDATED = "is_tabs_list_updated"
        val TABS_LIST = "tabs_list"
        val LOGIN_USER_ID = "login_user_id"
        val LOGIN_USER_NAME = "login_user_name"
        val USER_NOTIFICATION_STATUS = "user_notification_status"


        /**
         * Differs from TAG_EXIT_FROM_APP and TAG_LOGOUT_FROM_APP (100 and 101), so code comparing
         * these codes can tell them apart.
         */
        var SETTING_REQUEST_CODE = 1001
        var INTENT_DATA = "intent_data"
        var INTENT_DATA_2 = "intent_data_2"
        var INTENT_BUNDLE = "intent_bundle"
        var SUCCESS = "success"
        var STATUS_NOT_FOUND = "not_found"
        var EXISTS = "exists"

        /**
         * Relative paths with no leading slash; the default API base ends with one, so joining the
         * two by plain concatenation gives a single separator.
         */
        val LATEST_NEWS_LIST = "posts/latest-news"
        val BLOGS_LIST = "blogs"
        val DID_YOU_KNOW = "posts/did-you-know"
        val HINDI_NEWS = "posts/hindi-news"
        val LAW_FIRM_NEWS = "posts/law-firm-news"
        val INTELLECTUAL_PROPERTY_NEWS = "posts/intellectual-property-news"
        val INTERNATIONAL_NEWS = "posts/international-news"
        val ARTICLES = "posts/articles"
        val CASE_ANALYSIS = "posts/case-analysis"
        val LEGAL_EDUCATION = "legal_education"
        val CAREERS_LAW = "careers_law"
        val LAW_SCHOOLS_COLLEGES_INDIA = "law_schools_colleges_india"
        val OVERSEAS_LAW_SCHOOLS = "overseas_law_schools"
        val LAW_ENTRANCE_EXAMS = "law_entrance_exams"
        val ABOUT_US = "aboutus"
        val PRIVACY_POLICY = "privacy-policy"
        val MARRIAGE_AND_DIVORCE_NEWS = "posts/marriage-and-divorce-news"
        val CHEQUE_BOUNCE_NEWS = "posts/cheque-bounce-cases"
        /**
         * Absolute URLs, unlike the relative paths around them.
         */
        val CONTACT_US_URL = "https://www.legalportal.example/contact-us"
        val FOLLOW_US_URL = "https://www.legalportal.example/social-media"
        val VIDEO_URL = "https://www.youtube.com/c/LegalPortal/videos"
        val FEEDBACK_URL = "https://www.legalportal.example/app/feedback"
        val PRIVACY_POLICY_URL = "https://www.legalportal.example/api/privacy-policy"
        val BARE_ACTS_ONLINE_URL = "https://www.legalportal.example/bare-acts-for-mobile-app"
        val CORPORATE_LAW_NEWS = "corporate-law-news"
        val HUMAN_RIGHTS_NEWS = "human-rights-news"
        val INTERVIEWS = "interviews"
        val TOURISM_NEWS = "tourism-news"
        val WORLD_OF_PETROLEUM_NATURAL_GAS = "world-of-petroleum-natural-gas"
        val LEGAL_SERVICES_NEWS = "legal-services-news"

        /**
         * In Java date-pattern letters, EEEE and MMMM spell out the full weekday and month names.
         */
        const val INPUT_DATE_POST= "yyyy-MM-dd HH:mm:ss"
        const val OUTPUT_DATE_POST = "EEEE, MMMM dd, yyyy"

        const val INPUT_DATE_COMMENT= "yyyy-MM-dd HH:mm:ss"
        /**
         * The quoted 'at' is literal text, and H prints the hour 0–23 with no leading zero.
         */
        const val OUTPUT_DATE_COMMENT = "dd MMMM 'at' H:mm"

        const val INPUT_DATE_yyyy_MM_dd= "yyyy-MM-dd"
        const val OUTPUT_DATE_dd_MMMM_yyyy = "dd MMMM yyyy"

        val TAG_EXIT_FROM_APP = 100
        val TAG_LOGOUT_FROM_APP = 101
        val SECTION_SUGGESTION= "SUGGESTION"
    }
}
