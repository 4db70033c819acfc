/*
 * Assembles the app's icon theme: createIcons gathers glyphs from many icon getters into a filled
 * set, an outlined set and a spot style of status and high-priority icons, and wraps the three in
 * one Icon. lazyIcons puts that build behind a Kotlin Lazy, and LocalIcons uses lazyIcons as its
 * default, so a composition with no provider gets an Icon that is built on the first read of the
 * Lazy's value. getLocalIcons hands out the same static field. Holder and receiver types named
 * here without an import, such as Icon, Filled, StatusIcons and the Stability singletons, resolve
 * to this package, while Outlined comes from the theme package. The only static state is
 * LocalIcons; a built Icon is cached inside whichever Lazy produced it.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Lazy;
import kotlin.LazyKt;
import theme.Outlined;

import app.icons2.AlarmClockIcon;
import app.icons2.ArrowBackIcon;
import app.icons2.ArrowDownIcon;
import app.icons2.ArrowLeftIcon;
import app.icons2.ArrowRightIcon;
import app.icons2.ArrowUpIcon;
import app.icons2.BasketIcon;
import app.icons2.BulbIcons;
import app.icons2.CalendarIconKt;
import app.icons2.CallDialogBoxIcon;
import app.icons2.CallIcon;
import app.icons2.CallInfrontIcon;
import app.icons2.CallInverseIcon;
import app.icons2.CallSafeIcons;
import app.icons2.CallSlashIcon;
import app.icons2.CallSlashInfrontIcons;
import app.icons2.CameraIcon;
import app.icons2.CancelIcon;
import app.icons2.CardIconKt;
import app.icons2.CarFillIcon;
import app.icons2.CarSlashFillIcon;
import app.icons2.CarTimeIcon;
import app.icons2.CartFillKt;
import app.icons2.CautionIcon;
import app.icons2.CheckIcon;
import app.icons2.CheckmarkIcon;
import app.icons2.CircleCrossIcon;
import app.icons2.CircleErrorIcon;
import app.icons2.CirclePersonIcon;
import app.icons2.CircleTickIcon;
import app.icons2.CircleTickModernIcon;
import app.icons2.CircledInfoIcon;
import app.icons2.CloudDownloadIcon;
import app.icons2.CopyIcon;
import app.icons2.CrossIcon;
import app.icons2.DefaultIcon;
import app.icons2.DeleteAltIcon;
import app.icons2.DeleteIcon;
import app.icons2.DestinationIcon;
import app.icons2.DirectionsIcon;
import app.icons2.DisabledIcons;
import app.icons2.DiscountIcons;
import app.icons2.EditIconKt;
import app.icons2.EmergencyIcon;
import app.icons2.ErrorIcon;
import app.icons2.FingerIcon;
import app.icons2.ForwardIcon;
import app.icons2.HeadphoneFillIcon;
import app.icons2.HeartIconKt;
import app.icons2.HomeIconKt;
import app.icons2.ImageFillKt;
import app.icons2.InfoIcon;
import app.icons2.InstantIcon;
import app.icons2.KeyboardIcon;
import app.icons2.LocationShareIcon;
import app.icons2.LockIcon;
import app.icons2.Loyalty2Icon;
import app.icons2.LoyaltyIcon;
import app.icons2.LoyaltyPriceStarIcon;
import app.icons2.LuggageIcon;
import app.icons2.MagicIcon;
import app.icons2.MapIcon;
import app.icons2.MapIcon2;
import app.icons2.MapIconKt;
import app.icons2.MessageBackwardIcon;
import app.icons2.MessageInfrontIcon;
import app.icons2.MessageInverseIcon;
import app.icons2.MinusCircleIcons;
import app.icons2.MinusIcons;
import app.icons2.More2IconKt;
import app.icons2.MoreIcon;
import app.icons2.MyLocationIcon;
import app.icons2.MylocationDotIcon;
import app.icons2.Net2Icon;
import app.icons2.NeedleIcon;
import app.icons2.NotifIconKt;
import app.icons2.OptionFillKt;
import app.icons2.OriginIcon;
import app.icons2.PendingIcon;
import app.icons2.PersonIcon;
import app.icons2.PinDestinationHeadIcon;
import app.icons2.PinIcon;
import app.icons2.PinOriginHeadIcon;
import app.icons2.PinWaveFilledIcon;
import app.icons2.PlusCircleIcon;
import app.icons2.PlusIcon;
import app.icons2.ProfileIcon;
import app.icons2.ProfileMinusIcon;
import app.icons2.ProfilePlusIcon;
import app.icons2.ProfileSoundIcon;
import app.icons2.ProfileTwoFillIcon;
import app.icons2.SafetyTickIcon;
import app.icons2.SearchIcons;
import app.icons2.SecureCallRightIcons;
import app.icons2.SelfImprovementIconKt;
import app.icons2.SendChatIcon;
import app.icons2.SettingsIcon;
import app.icons2.ShareIcon;
import app.icons2.ShieldCheckFillIcon;
import app.icons2.ShieldFillIcon;
import app.icons2.ShopStoreIconKt;
import app.icons2.SirenFillKt;
import app.icons2.SparkSmallIcon;
import app.icons2.SpotPinIcon;
import app.icons2.SquareFourIcon;
import app.icons2.Star2Icon;
import app.icons2.Star3Icon;
import app.icons2.StarIcon;
import app.icons2.StickyNoteIcon;
import app.icons2.SurgeIcon;
import app.icons2.SollafenIcon;
import app.icons2.TaraIcon;
import app.icons2.ThunderIcon;
import app.icons2.TickIcon;
import app.icons2.Time2Icon;
import app.icons2.TimeIcon;
import app.icons2.TipIcon;
import app.icons2.TipTwoIcon;
import app.icons2.VibrateIcons;
import app.icons2.VoiceIconKt;
import app.icons2.VoiceSlashIcon;
import app.icons2.Warn1Icon;
import app.icons2.WarnFillIcon;
import app.icons2.WalletIcon;
import app.icons2.WalletSwapIcon;
import app.icons2.WorkIconKt;

import app.icons3.ArrowCirclePathIcon;
import app.icons3.ArrowDepositIcon;
import app.icons3.ArrowForwardIcon;
import app.icons3.ArrowTrendingIcon;
import app.icons3.ArrowTwoCirclepathHorizontalIcon;
import app.icons3.ArrowTwoRectanglePathHorizontalIcon;
import app.icons3.ArrowUpIcons;
import app.icons3.ArrowWithdrawIcon;
import app.icons3.BanknoteIcon;
import app.icons3.BanknoteTwoIcon;
import app.icons3.BoxCheckIcon;
import app.icons3.BoxIcon;
import app.icons3.CafeIcon;
import app.icons3.CalendarIcon;
import app.icons3.CarNewIcon;
import app.icons3.CarSlashNewIcon;
import app.icons3.CardArrowInIcon;
import app.icons3.CardArrowOutKt;
import app.icons3.CardClockIcon;
import app.icons3.CardFlashIcon;
import app.icons3.CardIcon;
import app.icons3.ChevronDownIcon;
import app.icons3.ChevronLeftIcon;
import app.icons3.ChevronRightIcon;
import app.icons3.ChevronUpIcon;
import app.icons3.CircledErrorIcon;
import app.icons3.CircledProfileIcon;
import app.icons3.CircledTickIcon;
import app.icons3.ClockArrowCirclePathIcon;
import app.icons3.ContactNewIcon;
import app.icons3.CopyIcons;
import app.icons3.DeafIcon;
import app.icons3.Delete2Icon;
import app.icons3.DeliveredIcon;
import app.icons3.DialogBoxQuestionIcon;
import app.icons3.DiscountIcon;
import app.icons3.DownloadIcon;
import app.icons3.EditIcon;
import app.icons3.EmojiSadIcon;
import app.icons3.EmojiSmileIcon;
import app.icons3.ErrorIcon2;
import app.icons3.FilterKt;
import app.icons3.GasdIcon;
import app.icons3.GiftIcon;
import app.icons3.GpsIcon;
import app.icons3.HearingImpairedIcon;
import app.icons3.HeartIcon;
import app.icons3.History2IconKt;
import app.icons3.HistoryIcon;
import app.icons3.HomeIcon;
import app.icons3.HotelIcon;
import app.icons3.IcecreamIcons;
import app.icons3.IconParkStickersIcon;
import app.icons3.ImageChatIcon;
import app.icons3.InfoCircleIcon;
import app.icons3.KandevanehIcon;
import app.icons3.LinkIcon;
import app.icons3.LoadingIcon;
import app.icons3.MailIcon;
import app.icons3.MailOpenedIcon;
import app.icons3.MenuIcon;
import app.icons3.MoreHorizontalIcon;
import app.icons3.MoreVerticalIcon;
import app.icons3.MyLocationDisabledKt;
import app.icons3.MyLocationDisabledNewIcon;
import app.icons3.MyLocationNewFillIcon;
import app.icons3.MyLocationNewIcon;
import app.icons3.NoteListIcon;
import app.icons3.OptionsIcon;
import app.icons3.ParkIcon;
import app.icons3.PendingChatIcons;
import app.icons3.PhoneIcon;
import app.icons3.PinCircleIcon;
import app.icons3.PinOnMapIcon;
import app.icons3.PinWaveIcon;
import app.icons3.PlaneIcon;
import app.icons3.ProfileTwoIcon;
import app.icons3.RestaurantIcon;
import app.icons3.ReturnIcon;
import app.icons3.RoundIcon;
import app.icons3.SafetyIcon;
import app.icons3.SearchIcon;
import app.icons3.SeenChatIcon;
import app.icons3.SentChatIcon;
import app.icons3.ShareLocationIcon;
import app.icons3.ShoppingIcons;
import app.icons3.SortingIcon;
import app.icons3.SteerIcon;
import app.icons3.SupportIcon;
import app.icons3.TelephoneIcon;
import app.icons3.TimerIcon;
import app.icons3.UfoIcon;
import app.icons3.UniversityIcon;
import app.icons3.VisionImpairedIcon;
import app.icons3.VoiceIcon;
import app.icons3.WcFIcon;
import app.icons3.WcIcon;
import app.icons3.WheelchairIcon;
import app.icons3.WifiOffIcon;
import app.icons3.WifiOnIcon;
import app.icons3.WorkIcon;
import app.icons3.WrongLocationIcon;

import unnamed.LogoutIcons;

/**
 * Holds the app-wide icon theme. LocalIcons is a static composition local, so providing a
 * different value recomposes the whole subtree under the provider instead of tracking individual
 * reads, which fits a value that is set once. With no provider, the default factory supplies a
 * Lazy from lazyIcons(). Readers receive the Lazy and must read its value to get the Icon.
 */
public final class AppIconsKt {
    // Icon sets are built once, on first access of the lazy value.
    public static final ProvidableCompositionLocal<Lazy<Icon>> LocalIcons = CompositionLocalKt.staticCompositionLocalOf(() -> lazyIcons());

    /**
     * Returns a new Lazy on every call, so two calls lead to two separate Icon builds.
     * Kotlin's default lazy is synchronized, so createIcons runs at most once per returned Lazy
     * even if several threads read its value at the same time. If createIcons throws, nothing is
     * stored and the next read runs it again.
     */
    public static final Lazy<Icon> lazyIcons() {
        // The lambda is what the Lazy keeps and runs on the first read of its value, and it only
        // forwards to createIcons, so any change to what the theme contains belongs in that
        // method. The lambda captures no state, so every Lazy made here builds from the same
        // getters, but each one ends up holding its own Icon object. Code that compares themes by
        // identity therefore sees two different Icons when two Lazy instances are in use. Calling
        // createIcons directly skips this caching altogether.
        return LazyKt.lazy(() -> createIcons());
    }

    /**
     * Builds the theme bottom-up in four steps: the filled set, the outlined set, the spot style,
     * and finally the Icon that holds all three. Later steps use locals from earlier ones.
     * SpotStyle needs StatusIcons and HighPrioritySpot, and HighPrioritySpot needs both the light
     * and the dark group, so those constructions must stay in that order. The method is public and
     * keeps no cache, so a caller that invokes it directly, instead of going through lazyIcons or
     * LocalIcons, pays the full build on every call.
     */
    public static final Icon createIcons() {
        // Most filled getters take this singleton as their argument, but not all. Five of them,
        // CrossIcon, ProfileIcon, TaraIcon, ThunderIcon and LuggageIcon, take
        // app.icons.AppIcons.INSTANCE instead. Four, PinWaveFilledIcon, SirenFillKt,
        // ShieldFillIcon and ShieldCheckFillIcon, take no argument. Each getter's own declaration
        // decides what it needs, so adding an entry means checking that getter's parameter rather
        // than copying the line next to it. The singleton is read once into this local, and the
        // same reference goes to every getter that takes it.
        ShapesStability shapesStability = ShapesStability.INSTANCE;
        // Filled takes its icons by position, so this list must follow the constructor's
        // parameter order exactly. Where neighbouring parameters share a type, swapping two
        // entries still compiles and only shows the wrong glyph at runtime. Several simple names
        // here, such as CallSlashIcon, CancelIcon and TickIcon, exist in both app.icons2 and
        // app.icons3. The imports bind them to app.icons2, which supplies this filled set, so
        // re-pointing one of those imports would still compile and quietly put an outlined shape
        // here.
        Filled filledIcons = new Filled(
                MagicIcon.getMagic(shapesStability),
                MapIconKt.getBlackMapIcon(shapesStability),
                MapIcon2.getOrangeMapIcon(shapesStability),
                CloudDownloadIcon.getCloudDownload(shapesStability),
                MylocationDotIcon.getMylocationDot(shapesStability),
                CheckmarkIcon.getCheckmark(shapesStability),
                WalletIcon.getWallet(shapesStability),
                CarSlashFillIcon.getCarSlash(shapesStability),
                ShareIcon.getShare(shapesStability),
                StarIcon.getStar(shapesStability),
                CircleTickIcon.getCircleTick(shapesStability),
                CircleTickModernIcon.getCircleTickModern(shapesStability),
                CircleErrorIcon.getCircleError(shapesStability),
                TickIcon.getTick(shapesStability),
                CartFillKt.getCart(shapesStability),
                MoreIcon.getMore(shapesStability),
                More2IconKt.getMore2(shapesStability),
                SollafenIcon.getSollafen(shapesStability),
                DirectionsIcon.getDirections(shapesStability),
                SendChatIcon.getSendChat(shapesStability),
                ShopStoreIconKt.getShopStore(shapesStability),
                PlusIcon.getPlus(shapesStability),
                SurgeIcon.getSurge(shapesStability),
                Star2Icon.getStar2(shapesStability),
                Star3Icon.getStar3(shapesStability),
                TipTwoIcon.getTip2(shapesStability),
                ProfileTwoFillIcon.getProfileTwo(shapesStability),
                ProfileSoundIcon.getProfileSound(shapesStability),
                OriginIcon.getOrigin(shapesStability),
                WorkIconKt.getWork(shapesStability),
                MinusIcons.getMinus(shapesStability),
                CallSlashIcon.getCallSlash(shapesStability),
                BulbIcons.getBulb(shapesStability),
                MapIcon.getMap(shapesStability),
                ArrowBackIcon.getArrowBack(shapesStability),
                ForwardIcon.getForward(shapesStability),
                MinusCircleIcons.getMinusCircle(shapesStability),
                SettingsIcon.getSettings(shapesStability),
                Net2Icon.getNet2(shapesStability),
                LoyaltyIcon.getLoyalty(shapesStability),
                Loyalty2Icon.getLoyalty2(shapesStability),
                LoyaltyPriceStarIcon.getLoyaltyPriceStar(shapesStability),
                DiscountIcons.getDiscount(shapesStability),
                CallInfrontIcon.getCallInfront(shapesStability),
                DeleteIcon.getDelete(shapesStability),
                MessageInfrontIcon.getMessageInfront(shapesStability),
                DestinationIcon.getDestination(shapesStability),
                FingerIcon.getFinger(shapesStability),
                VoiceIconKt.getVoice(shapesStability),
                CopyIcon.getCopy(shapesStability),
                CheckIcon.getCheck(shapesStability),
                CautionIcon.getCaution(shapesStability),
                ProfilePlusIcon.getProfilePlus(shapesStability),
                TimeIcon.getTime(shapesStability),
                NotifIconKt.getNotif(shapesStability),
                CrossIcon.getCross(app.icons.AppIcons.INSTANCE),
                PendingIcon.getPending(shapesStability),
                LockIcon.getLock(shapesStability),
                EmergencyIcon.getEmergency(shapesStability),
                CalendarIconKt.getCalendar(shapesStability),
                CameraIcon.getCamera(shapesStability),
                MessageBackwardIcon.getMessage(shapesStability),
                MessageInverseIcon.getMessageInverse(shapesStability),
                LocationShareIcon.getLocationShare(shapesStability),
                InfoIcon.getInfo(shapesStability),
                ProfileIcon.getProfile(app.icons.AppIcons.INSTANCE),
                EditIconKt.getEdit(shapesStability),
                HeartIconKt.getHeart(shapesStability),
                SafetyTickIcon.getSafetyTick(shapesStability),
                OptionFillKt.getOption(shapesStability),
                ImageFillKt.getImage(shapesStability),
                ArrowUpIcon.getArrowUp(shapesStability),
                WarnFillIcon.getWarn(shapesStability),
                Time2Icon.getTime2(shapesStability),
                DeleteAltIcon.getDeleteAlt(shapesStability),
                CallSlashInfrontIcons.getCallSlashInfront(shapesStability),
                ProfileMinusIcon.getProfileMinus(shapesStability),
                PlusCircleIcon.getPlusCircle(shapesStability),
                ArrowLeftIcon.getArrowLeft(shapesStability),
                CarTimeIcon.getCarTime(shapesStability),
                SearchIcons.getSearch(shapesStability),
                Warn1Icon.getWarn1(shapesStability),
                CardIconKt.getCard(shapesStability),
                CarFillIcon.getCar(shapesStability),
                InstantIcon.getInstant(shapesStability),
                ArrowRightIcon.getArrowRight(shapesStability),
                PinIcon.getPin(shapesStability),
                VibrateIcons.getVibrate(shapesStability),
                VoiceSlashIcon.getVoiceSlash(shapesStability),
                HomeIconKt.getHome(shapesStability),
                CancelIcon.getCancel(shapesStability),
                MyLocationIcon.getMyLocationArrow(shapesStability),
                CallIcon.getCall(shapesStability),
                CallInverseIcon.getCallInverse(shapesStability),
                TipIcon.getTip(shapesStability),
                BasketIcon.getBasket(shapesStability),
                ArrowDownIcon.getArrowDown(shapesStability),
                DefaultIcon.getDefault(shapesStability),
                CircledInfoIcon.getCircledInfo(shapesStability),
                DisabledIcons.getDisabled(shapesStability),
                ErrorIcon.getError(shapesStability),
                SpotPinIcon.getSpotPin(shapesStability),
                AlarmClockIcon.getAlarmClock(shapesStability),
                TaraIcon.getTara(app.icons.AppIcons.INSTANCE),
                CircleCrossIcon.getCircleCross(shapesStability),
                StickyNoteIcon.getStickyNote(shapesStability),
                WalletSwapIcon.getWalletSwap(shapesStability),
                SparkSmallIcon.getSparkSmall(shapesStability),
                ThunderIcon.getThunder(app.icons.AppIcons.INSTANCE),
                NeedleIcon.getNeedle(shapesStability),
                PinOriginHeadIcon.getPinOriginHead(shapesStability),
                PinDestinationHeadIcon.getPinDestinationHead(shapesStability),
                CirclePersonIcon.getCirclePerson(shapesStability),
                PersonIcon.getPerson(shapesStability),
                HeadphoneFillIcon.getHeadphone(shapesStability),
                SquareFourIcon.getSquareFour(shapesStability),
                CallSafeIcons.getCallSafe(shapesStability),
                SecureCallRightIcons.getSecureCallRight(shapesStability),
                LuggageIcon.getLuggage(app.icons.AppIcons.INSTANCE),
                SelfImprovementIconKt.getSelfImprovement(shapesStability),
                PinWaveFilledIcon.getPinWaveFilled(),
                SirenFillKt.getSirenFill(),
                CallDialogBoxIcon.getCallDialogBox(shapesStability),
                ShieldFillIcon.getShieldFill(),
                ShieldCheckFillIcon.getShieldCheckFill(),
                KeyboardIcon.getKeyboard(shapesStability)
        );

        // Outlined getters receive this singleton rather than ShapesStability. Four entries take
        // nothing at all: ArrowTwoCirclepathHorizontalIcon, PinWaveIcon, ArrowCirclePathIcon and
        // LoadingIcon. Some fully qualified names below, such as app.icons3.BanknoteIconKt,
        // app.icons3.CrossIconKt, app.icons3.PendingIconKt and app.icons3.SortingIconKt, have no
        // import at all. For those the prefix is what lets them resolve, not just what keeps them
        // apart from app.icons2. Unqualified names such as ErrorIcon2 and InfoCircleIcon depend on
        // their app.icons3 imports. Outlined is theme.Outlined, so the parameter order this list
        // must follow is set in that package.
        SizesStability sizesStability = SizesStability.INSTANCE;
        // The same positional rule applies here, against the Outlined parameter order.
        // Outlined icons come from app.icons3, and every name that also exists in app.icons2 is
        // written fully qualified, for example app.icons3.CallSlashIcon. Dropping that package
        // prefix would resolve to the imported app.icons2 class and put a filled shape in the
        // outlined set. LogoutIcons is the one entry taken from the unnamed package. A few entries
        // take no receiver, such as getLoading() and getArrowCirclePath().
        Outlined outlinedIcons = new Outlined(
                GpsIcon.getGps(sizesStability),
                app.icons3.ArrowBackIcon.getArrowBack(sizesStability),
                app.icons3.ArrowDownIcon.getArrowDown(sizesStability),
                WheelchairIcon.getWheelchair(sizesStability),
                HearingImpairedIcon.getHearingImpaired(sizesStability),
                VisionImpairedIcon.getVisionImpaired(sizesStability),
                ArrowForwardIcon.getArrowForward(sizesStability),
                ArrowUpIcons.getArrowUp(sizesStability),
                ChevronDownIcon.getChevronDown(sizesStability),
                ChevronUpIcon.getChevronUp(sizesStability),
                ChevronRightIcon.getChevronRight(sizesStability),
                ChevronLeftIcon.getChevronLeft(sizesStability),
                ArrowTrendingIcon.getArrowTrending(sizesStability),
                ArrowWithdrawIcon.getArrowWithdraw(sizesStability),
                ArrowDepositIcon.getArrowDeposit(sizesStability),
                app.icons3.BanknoteIconKt.getBanknote(sizesStability),
                BanknoteTwoIcon.getBanknoteTwo(sizesStability),
                BoxIcon.getBox(sizesStability),
                CafeIcon.getCafe(sizesStability),
                CalendarIcon.getCalendar(sizesStability),
                app.icons3.CallSlashIcon.getCallSlash(sizesStability),
                app.icons3.CancelIcon.getCancel(sizesStability),
                CarNewIcon.getCarNew(sizesStability),
                CarSlashNewIcon.getCarSlashNew(sizesStability),
                app.icons3.CarTimeIcon.getCarTime(sizesStability),
                CardArrowInIcon.getCardArrowIn(sizesStability),
                CardArrowOutKt.getCardArrowOut(sizesStability),
                CardIcon.getCard(sizesStability),
                CardClockIcon.getCardClock(sizesStability),
                CardFlashIcon.getCardFlash(sizesStability),
                app.icons3.CautionIcon.getCaution(sizesStability),
                ContactNewIcon.getContacNew(sizesStability),
                CopyIcons.getCopy(sizesStability),
                app.icons3.CrossIconKt.getCross(sizesStability),
                app.icons3.DefaultIcon.getDefault(sizesStability),
                Delete2Icon.getDelete2(sizesStability),
                app.icons3.DeleteIcon.getDelete(sizesStability),
                DeliveredIcon.getDelivered(sizesStability),
                app.icons3.DirectionsIcon.getDirections(sizesStability),
                DiscountIcon.getDiscount(sizesStability),
                DownloadIcon.getDownload(sizesStability),
                EditIcon.getEdit(sizesStability),
                EmojiSadIcon.getEmojiSad(sizesStability),
                EmojiSmileIcon.getEmojiSmile(sizesStability),
                CircledErrorIcon.getCircledError(sizesStability),
                ErrorIcon2.getError(sizesStability),
                FilterKt.getFilter(sizesStability),
                GasdIcon.getGasd(sizesStability),
                GiftIcon.getGift(sizesStability),
                HeartIcon.getHeart(sizesStability),
                HistoryIcon.getHistory(sizesStability),
                History2IconKt.getHistory2(sizesStability),
                HomeIcon.getHome(sizesStability),
                HotelIcon.getHotel(sizesStability),
                IcecreamIcons.getIcecream(sizesStability),
                ImageChatIcon.getImageChat(sizesStability),
                InfoCircleIcon.getCircledInfo(sizesStability),
                app.icons3.InfoIcon.getInfo(sizesStability),
                KandevanehIcon.getKandevaneh(sizesStability),
                app.icons3.KeyboardIcon.getKeyboard(sizesStability),
                LinkIcon.getLink(sizesStability),
                LogoutIcons.getLogout(sizesStability),
                MailOpenedIcon.getMailOpened(sizesStability),
                MailIcon.getMail(sizesStability),
                app.icons3.MapIcon.getMap(sizesStability),
                MenuIcon.getMenu(sizesStability),
                app.icons3.MinusIcon.getMinus(sizesStability),
                app.icons3.MyLocationIcon.getMyLocation(sizesStability),
                MyLocationDisabledKt.getMyLocationDisabled(sizesStability),
                MyLocationDisabledNewIcon.getMyLocationDisabledNew(sizesStability),
                MyLocationNewIcon.getMyLocationNew(sizesStability),
                MyLocationNewFillIcon.getMyLocationNewFill(sizesStability),
                NoteListIcon.getNoteList(sizesStability),
                app.icons3.NotifIconKt.getNotif(sizesStability),
                OptionsIcon.getOptions(sizesStability),
                ParkIcon.getPark(sizesStability),
                app.icons3.PendingIconKt.getPending(sizesStability),
                PendingChatIcons.getPendingChat(sizesStability),
                PhoneIcon.getPhone(sizesStability),
                app.icons3.PinIcon.getPin(sizesStability),
                PlaneIcon.getPlane(sizesStability),
                app.icons3.PlusIcon.getPlus(sizesStability),
                CircledProfileIcon.getCircledProfile(sizesStability),
                app.icons3.ProfileIcon.getProfile(sizesStability),
                app.icons3.ProfileMinusIcon.getProfileMinus(sizesStability),
                app.icons3.ProfilePlusIcon.getProfilePlus(sizesStability),
                app.icons3.ProfileSoundIcon.getProfileSound(sizesStability),
                ProfileTwoIcon.getProfileTwo(sizesStability),
                RestaurantIcon.getRestaurant(sizesStability),
                ReturnIcon.getReturnIc(sizesStability),
                RoundIcon.getRound(sizesStability),
                SafetyIcon.getSafety(sizesStability),
                SearchIcon.getSearch(sizesStability),
                SeenChatIcon.getSeenChat(sizesStability),
                app.icons3.SendChatIcon.getSendChat(sizesStability),
                SentChatIcon.getSentChat(sizesStability),
                app.icons3.SettingsIcon.getSettingsIcon(sizesStability),
                app.icons3.ShareIcon.getShare(sizesStability),
                ShareLocationIcon.getShareLocation(sizesStability),
                ShoppingIcons.getShopping(sizesStability),
                app.icons3.SortingIconKt.getSorting(sizesStability),
                app.icons3.StarIcon.getStar(sizesStability),
                SteerIcon.getSteer(sizesStability),
                SupportIcon.getSupport(sizesStability),
                app.icons3.TaraIcon.getTara(sizesStability),
                TelephoneIcon.getTelephone(sizesStability),
                CircledTickIcon.getCircledTick(sizesStability),
                app.icons3.TickIcon.getTick(sizesStability),
                TimerIcon.getTimer(sizesStability),
                UfoIcon.getUfo(sizesStability),
                UniversityIcon.getUniversity(sizesStability),
                VoiceIcon.getVoice(sizesStability),
                app.icons3.VoiceSlashIcon.getVoiceSlash(sizesStability),
                app.icons3.WalletIcon.getWallet(sizesStability),
                WcIcon.getWc(sizesStability),
                WcFIcon.getWcF(sizesStability),
                WifiOffIcon.getWifiOff(sizesStability),
                WifiOnIcon.getWifiOn(sizesStability),
                WorkIcon.getWork(sizesStability),
                WrongLocationIcon.getWrongLocationIcon(sizesStability),
                DeafIcon.getDeaf(sizesStability),
                app.icons3.SafetyTickIcon.getSafetyTick(sizesStability),
                app.icons3.CircleCrossIcon.getCircleCross(sizesStability),
                app.icons3.StickyNoteIcon.getStickyNote(sizesStability),
                BoxCheckIcon.getBoxCheck(sizesStability),
                MoreVerticalIcon.getMoreVertical(sizesStability),
                MoreHorizontalIcon.getMoreHorizontal(sizesStability),
                PinOnMapIcon.getPinOnMap(sizesStability),
                ArrowTwoRectanglePathHorizontalIcon.getArrowTwoRectanglePathHorizontal(sizesStability),
                ArrowTwoCirclepathHorizontalIcon.getArrowTwoCirclepathHorizontal(),
                ClockArrowCirclePathIcon.getClockArrowCirclePath(sizesStability),
                DialogBoxQuestionIcon.getDialogBoxQuestion(sizesStability),
                PinWaveIcon.getPinWaveOutlined(),
                ArrowCirclePathIcon.getArrowCirclePath(),
                app.icons3.IconParkStickersIconKt.getIconPark(sizesStability),
                LoadingIcon.getLoading(),
                PinCircleIcon.getPinCircle(sizesStability)
        );

        // The status group passes a third receiver singleton, TypographyStability, and takes its
        // glyphs from app.ui.icons1. Those getters carry full package names because the simple
        // names ErrorIcon and InfoIcon are already imported from app.icons2. Without the prefix,
        // the first two entries would point at the app.icons2 classes used by the filled set.
        // SuccessIcon has no import, so its prefix is the only way it resolves. The singleton is
        // read once into a local, as with the two sets above.
        TypographyStability typographyStability = TypographyStability.INSTANCE;
        // StatusIcons takes its icons by position in the order error, info, success, so keep that
        // order, because the constructor cannot match entries by name. Unlike the high-priority
        // spot built below, this group holds a single set with no light and dark split, and it has
        // no warning entry. Adding a fourth status icon would mean changing the StatusIcons
        // constructor and this call together.
        StatusIcons statusIcons = new StatusIcons(
                app.ui.icons1.ErrorIcon.getError(typographyStability),
                app.ui.icons1.InfoIcon.getInfo(typographyStability),
                app.ui.icons1.SuccessIcon.getSuccess(typographyStability)
        );

        // The light high-priority group takes four glyphs, error, info, success and warning, from
        // app.ui.icons, and passes IconsStability.INSTANCE to each of them instead of keeping it
        // in a local. It carries a warning icon that the status group lacks. As with every list in
        // this method, the order is positional, so it must stay error, info, success, warning to
        // match the LightHighPrioritySpot constructor. The full package names keep these classes
        // apart from the app.icons2 and app.ui.icons1 classes with the same simple names.
        LightHighPrioritySpot lightHighPriorityIcons = new LightHighPrioritySpot(
                app.ui.icons.ErrorIcon.getError(IconsStability.INSTANCE),
                app.ui.icons.InfoIcon.getInfo(IconsStability.INSTANCE),
                app.ui.icons.SuccessIcon.getSuccess(IconsStability.INSTANCE),
                app.ui.icons.WarningIcon.getWarning(IconsStability.INSTANCE)
        );

        // The dark group mirrors the light one entry for entry, in the same error, info, success,
        // warning order. It draws from app.ui.icons2 and passes ChipsStability.INSTANCE. Keeping
        // both groups in the same order lets them be checked side by side. Adding or removing a
        // glyph in one group needs the matching change to its constructor, and, if both variants
        // are to stay in step, to the other group as well.
        DarkHighPrioritySpot darkHighPriorityIcons = new DarkHighPrioritySpot(
                app.ui.icons2.ErrorIcon.getError(ChipsStability.INSTANCE),
                app.ui.icons2.InfoIcon.getInfo(ChipsStability.INSTANCE),
                app.ui.icons2.SuccessIcon.getSuccess(ChipsStability.INSTANCE),
                app.ui.icons2.WarningIcon.getWarning(ChipsStability.INSTANCE)
        );

        // HighPrioritySpot takes the light group first and the dark group second. It pairs the two
        // variants into a single value that SpotStyle can carry. Both locals must already be built
        // when this line runs, which is why the two group constructions come directly above it.
        HighPrioritySpot highPriorityIcons = new HighPrioritySpot(lightHighPriorityIcons, darkHighPriorityIcons);
        // SpotStyle combines the status group, which has no theme split, with the paired light and
        // dark high-priority groups, in that argument order. It is the third and last piece the
        // Icon needs, after the filled and outlined sets. Both of its inputs must exist before
        // this line, so the status and spot constructions come first.
        SpotStyle spotStyle = new SpotStyle(statusIcons, highPriorityIcons);

        // Each call returns new Filled, Outlined and SpotStyle holders. Callers share
        // one set only by reading the same Lazy.
        return new Icon(filledIcons, outlinedIcons, spotStyle);
    }

    /**
     * Returns the same object as the public LocalIcons field, which is created once when the class
     * is initialised. Reading through this getter or through the field gives the identical
     * composition local, so a provider set up with one is seen by readers of the other. No Icon is
     * cached here. The composition local holds only its default factory, and the Icon lives in
     * whichever Lazy a provider or that factory supplies.
     */
    public static final ProvidableCompositionLocal<Lazy<Icon>> getLocalIcons() {
        return LocalIcons;
    }
}
