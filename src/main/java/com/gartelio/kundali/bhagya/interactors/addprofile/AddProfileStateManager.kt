/*
 * Holds the add-profile screen's UI state in one StateFlow and changes it in response to events.
 * onTriggerEvent sends each event either to a config load or to a setter that replaces one field
 * of the profile inside the state. Every change copies the current state and assigns the copy, so
 * observers registered through onChange get each new value on the main dispatcher until they close
 * the returned handle. Messages for the user sit in a queue inside the state: appendToMessageQueue
 * skips duplicates, and removeHeadMessage drops the head.
 */
package com.gartelio.kundali.bhagya.interactors.addprofile

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfoQueueUtil
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.StateManager
import com.gartelio.kundali.bhagya.logging.DebugLogger
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies come from Koin by lazy injection, so they are resolved on first use, not when the
 * class is built.
 */
class AddProfileStateManager: StateManager<AddProfileUiState, AddProfileEvents>, KoinComponent {
    private val addProfileInteractor by inject<AddProfileInteractor>()
    private val logger by inject<DebugLogger>()
    /**
     * This is the only writable copy of the screen state, and every method in the class reads and
     * writes it. It starts from the default-constructed AddProfileUiState.
     */
    private val _addProfileUIStateFlow = MutableStateFlow(AddProfileUiState())
    val addProfileUIStateFlow: StateFlow<AddProfileUiState> = _addProfileUIStateFlow

    /**
     * The new message is queued only if an equal message is not already queued. Otherwise the
     * state is left as it is.
     */
    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        if (!GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(
                queue = addProfileUIStateFlow.value.queue,
                messageInfo = messageInfo.build()
            )
        ) {
            val queue = addProfileUIStateFlow.value.queue.copyOf()
            // This adds to a copy of the queue, not to the instance the current state holds.
            queue.add(messageInfo.build())
            // The new queue goes into a new state copy so that the StateFlow sees a changed value
            // and emits it.
            _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(queue = queue)
        }
    }

    /**
     * The head is removed from the queue instance the current state already holds, so that
     * instance changes in place.
     */
    override fun removeHeadMessage() {
        try {
            val queue = addProfileUIStateFlow.value.queue
            queue.remove()
            // Because the held queue was changed in place, copying the state with that same queue
            // would give a value equal to the current one, and StateFlow would not emit. Writing
            // an empty queue first makes the next write a real change. Collectors may briefly see
            // the empty queue, or may not see it if StateFlow conflates the updates.
            _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(queue = Queue(mutableListOf()))
            _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    /**
     * Each event maps to exactly one handler. GetConfig starts a load, and every other event
     * replaces one profile field with the value the event carries.
     */
    override fun onTriggerEvent(event: AddProfileEvents) {
        when(event) {
            AddProfileEvents.GetConfig -> getConfig()
            is AddProfileEvents.FirstName -> firstName(event.firstName)
            is AddProfileEvents.LastName -> lastName(event.lastName)
            is AddProfileEvents.DOB -> dob(event.dob)
            is AddProfileEvents.Tob  -> tob(event.tob)
            is AddProfileEvents.Pob -> pob(event.pob)
            is AddProfileEvents.Age -> age(event.age)
            is AddProfileEvents.Sex -> sex(event.sex)
            is AddProfileEvents.Feet -> feet(event.feet)
            is AddProfileEvents.Nakshatra -> nakshatra(event.nakshatra)
            is AddProfileEvents.Rashi -> rashi(event.rashi)
            is AddProfileEvents.Gotra -> gotra(event.gotra)
            is AddProfileEvents.Qualification -> qualification(event.qualification)
            is AddProfileEvents.Working -> working(event.working)
            is AddProfileEvents.Location -> location(event.location)
            is AddProfileEvents.Details -> details(event.details)
            is AddProfileEvents.PhoneNumber -> phoneNumber(event.phoneNumber)
            is AddProfileEvents.Mobile -> mobile(event.mobile)
            is AddProfileEvents.Contact -> contact(event.contact)
            is AddProfileEvents.Address -> address(event.address)
            is AddProfileEvents.Email -> email(event.email)
            is AddProfileEvents.Additional -> additional(event.additional)
            is AddProfileEvents.Fb -> fb(event.fb)
            is AddProfileEvents.Insta -> insta(event.insta)
            is AddProfileEvents.Twitter -> twitter(event.twitter)
            is AddProfileEvents.Linkdn -> linkdn(event.linkdn)
        }
    }

    /**
     * Returns the live current state, not a new default. After any edits, it reflects those edits.
     */
    override fun getDefaultAppState(): AddProfileUiState =
        addProfileUIStateFlow.value

    /**
     * Each call makes its own Job, so closing one handle stops only that observer. A StateFlow
     * gives a new collector its current value at once, so provideNewState runs right away with the
     * present state and then again on each change, always on Dispatchers.Main.
     */
    override fun onChange(provideNewState: (appState: AddProfileUiState) -> Unit): Closeable = Job().let { job ->
        _addProfileUIStateFlow.onEach {
            provideNewState(it)
        }.launchIn(CoroutineScope(Dispatchers.Main + job))
        // Closing cancels the job and, with it, the collection started above.
        object :Closeable{
            override fun close() {
                job.cancel()
            }

        }
    }

    /**
     * Interactors
     */

    private fun getConfig()  = Job().let { job ->
        logger.log("getConfig")
        // Each emission from the interactor is applied in a fixed order. The loading flag is
        // copied first, even when the emission has no data or message. Config data comes next, and
        // a message last, so one emission can cause up to three state updates.
        addProfileInteractor.getConfig().onEach { state ->
            _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(isLoading = state.isLoading)
            // Config is replaced only when the emission carries data. A null data field leaves the
            // previously loaded config in place.
            state.data?.let {
                logger.log("getConfig Success")
                _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(config = it)
            }
            // Failure messages go through appendToMessageQueue, so a message equal to one already
            // queued is not added again.
            state.message?.let {
                logger.log("getConfig failure Reason -> ${it.description}")
                appendToMessageQueue(it)
            }
        }.launchIn(CoroutineScope(Dispatchers.Main + job))
        // Cancelling this job stops the config collection launched above.
        object : Closeable{
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * StateChangers
     * */
    private fun firstName(firstName:String?){
        // Each setter below follows the same pattern: it copies the profile with one field
        // replaced, then copies the state with that profile. A null argument sets the field to
        // null rather than leaving the old value. For example, the event FirstName(null) clears
        // firstName.
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            firstName = firstName))
    }

    private fun lastName(lastName:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            lastName = lastName))
    }

    private fun dob(dob:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            DOB = dob))
    }

    private fun tob(tob:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            tob = tob))
    }

    private fun pob(pob:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            pob = pob))
    }

    private fun age(age:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            age = age))
    }

    private fun sex(sex:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            sex = sex))
    }

    private fun feet(feet:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            feet = feet))
    }

    private fun nakshatra(nakshatra:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            nakshatra = nakshatra))
    }

    private fun rashi(rashi:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            rashi = rashi))
    }

    private fun gotra(gotra:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            gotra = gotra))
    }

    private fun qualification(qualification:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            qualification = qualification))
    }

    private fun working(working:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            working = working))
    }

    private fun location(location:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            location = location))
    }

    private fun details(details:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            details = details))
    }

    private fun phoneNumber(phoneNumber:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            phoneNumber = phoneNumber))
    }

    private fun mobile(mobile:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            mobile = mobile))
    }

    private fun contact(contact:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            contact = contact))
    }

    private fun address(address:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            address = address))
    }

    private fun email(email:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            email = email))
    }

    private fun additional(additional:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            additional = additional))
    }

    private fun fb(fb:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            fb = fb))
    }

    private fun insta(insta:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            insta = insta))
    }

    private fun twitter(twitter:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            twitter = twitter))
    }

    private fun linkdn(linkdn:String?){
        _addProfileUIStateFlow.value = addProfileUIStateFlow.value.copy(profile = addProfileUIStateFlow.value.profile.copy(
            linkdn = linkdn))
    }

    /**
     * The text is whatever the profile type's toString returns for the current profile, so its
     * format depends on that type.
     */
    fun getProfileEmailBody(): String = addProfileUIStateFlow.value.profile.toString()


}
