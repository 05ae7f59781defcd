/*
 * Runs one multiple-choice quiz. The constructor picks one of nine fixed banks of
 * long-phrase/short-answer pairs by quiz number, and the instance then tracks the current
 * position, the score and which of four offered choices is correct. resetQuiz (or resetExam) must
 * run before answers are requested, because those calls build the index pool that getAnswers draws
 * wrong choices from. For each position, getQuestionText forms the prompt and getAnswers builds
 * and shuffles four choices and records the correct slot. checkAnswer compares a 1-based pick
 * against that slot, while incrementScore and nextQuestion advance the run. Even positions ask for
 * the short answer given the long phrase, odd positions ask the reverse, and each method that
 * looks up the current entry uses mQuestionNumber directly as a list index.
 */
package uk.co.solvelin.Quiz_ITIL4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class QuizBrain {
    /**
     * Quiz number passed to the constructor; only the switch there reads it to choose a bank, and
     * getQuizNumber hands it back unchanged.
     */
    private int mQuizNumber = 0;
    /**
     * Position of the current entry in mTermsQuiz, starting at 0. Its parity sets the question
     * direction (even asks for the term, odd for the long phrase), and it is used directly as a
     * list index, so it must stay below the bank size whenever a question is read.
     */
    private int mQuestionNumber = 0;
    /**
     * Size of the chosen bank as set in the constructor; resetQuiz uses it to build the pool 0 to
     * n - 1, and getPercentageScore divides by it.
     */
    private int mNumberOfQuestions = 0;
    /**
     * Count of points added by incrementScore; it starts at 0 by Java default and is cleared by
     * resetQuiz but not by resetExam.
     */
    private int mScore;
    /**
     * 1-based slot (1 to 4) of the correct choice in the list last returned by getAnswers, or 0
     * when the search found no match. checkAnswer compares against it, so it only refers to the
     * current question after getAnswers has run for that position.
     */
    private int mCorrectAnswer = 0;
    /**
     * Text placed before the long phrase on even positions, joined with one space and followed by
     * a question mark.
     */
    private String mDefPrefix = "";
    /**
     * Text placed before the short answer on odd positions, joined the same way.
     */
    private String mTermPrefix = "";
    /**
     * The question bank; each entry holds a long phrase (mDef) and a short answer (mTerm).
     * resetQuiz shuffles it in place, so which entry sits at each position changes from run to
     * run.
     */
    private List<SyllabusQuestion> mTermsQuiz;
    /**
     * Positions in mTermsQuiz that may supply wrong choices. It is null until resetQuiz or
     * resetExam builds it, and getAnswers reshuffles it on every call.
     */
    private List<Integer> mIndex;

    /**
     * Fills the bank for the given quiz number. Each numbered case sets the question count equal
     * to the number of entries it adds, sets both prompt prefixes and appends entries in order.
     * Nothing is shuffled and mIndex is not built here, so resetQuiz has to follow before the
     * first question.
     */
    QuizBrain(int quizNumber) {
        mQuizNumber = quizNumber;
        // Starts empty, and each add below passes an index equal to the current size, so it
        // appends and every entry ends up at the position written in its call.
        mTermsQuiz = new ArrayList<>();

        // Numbers 1 to 9 select a bank; any other value, including 0 and negatives, falls to the
        // default branch.
        switch (mQuizNumber) {

            case 1:

                // The 25 entries that follow fill positions 0 to 24, matching this count.
                mNumberOfQuestions = 25;
                // With both prefixes set to "What is", an even position reads like "What is the
                // role that uses services?" and an odd one like "What is the user?".
                mDefPrefix = "What is";
                mTermPrefix = "What is";
                mTermsQuiz.add(0, new SyllabusQuestion("a means of enabling value co-creation by facilitating outcomes that customers want to achieve, without the customer having to manage specific costs and risks", "a service"));
                mTermsQuiz.add(1, new SyllabusQuestion("the role that defines the requirements for a service and takes responsibility for the outcomes of service consumption", "the customer"));
                mTermsQuiz.add(2, new SyllabusQuestion("the role that uses services", "the user"));
                mTermsQuiz.add(3, new SyllabusQuestion("a set of specialized organizational capabilities for enabling value for customers in the form of services", "service management"));
                mTermsQuiz.add(4, new SyllabusQuestion("the role that authorizes budget for service consumption", "the sponsor"));
                mTermsQuiz.add(5, new SyllabusQuestion("the functionality offered by a product or service to meet a particular need", "utility"));
                mTermsQuiz.add(6, new SyllabusQuestion("assurance that a product or service will meet agreed requirements", "warranty"));
                mTermsQuiz.add(7, new SyllabusQuestion("the amount of money spent on a specific activity or resource", "cost"));
                mTermsQuiz.add(8, new SyllabusQuestion("the perceived benefits, usefulness, and importance of something", "value"));
                mTermsQuiz.add(9, new SyllabusQuestion("a person or a group of people that has its own functions with responsibilities, authorities, and relationships to achieve its objectives", "an organization"));
                mTermsQuiz.add(10, new SyllabusQuestion("a result for a stakeholder enabled by one or more outputs", "an outcome"));
                mTermsQuiz.add(11, new SyllabusQuestion("a tangible or intangible deliverable of an activity", "an output"));
                mTermsQuiz.add(12, new SyllabusQuestion("a possible event that could cause harm or loss, or make it more difficult to achieve objectives", "a risk"));
                // Two phrases share the answer "a risk". Both are string literals, so they are the
                // same interned String object, and the reference checks in getAnswers treat them
                // as equal: neither phrase or answer is offered as a wrong choice when the other
                // is being asked.
                mTermsQuiz.add(13, new SyllabusQuestion("an uncertain outcome", "a risk"));
                mTermsQuiz.add(14, new SyllabusQuestion("a description of one or more services, designed to address the needs of a target consumer group", "service offering"));
                mTermsQuiz.add(15, new SyllabusQuestion("the joint activities performed by a service provider and a service consumer to ensure continual value co-creation based on agreed and available service offerings", "service relationship management"));
                mTermsQuiz.add(16, new SyllabusQuestion("the activities performed by an organization to provide services", "service provision"));
                mTermsQuiz.add(17, new SyllabusQuestion("the activities performed by an organization to consume services", "service consumption"));
                mTermsQuiz.add(18, new SyllabusQuestion("any valuable component that can contribute to the delivery of an IT product or service", "an IT asset"));
                mTermsQuiz.add(19, new SyllabusQuestion("any change of state that has significance for the management of a service or other configuration item (CI)", "an event"));
                mTermsQuiz.add(20, new SyllabusQuestion("any component that needs to be managed in order to deliver an IT service", "a configuration Item"));
                mTermsQuiz.add(21, new SyllabusQuestion("the addition, modification, or removal of anything that could have a direct or indirect effect on services", "change"));
                mTermsQuiz.add(22, new SyllabusQuestion("an unplanned interruption to a service or reduction in the quality of a service", "an incident"));
                mTermsQuiz.add(23, new SyllabusQuestion("a cause or potential cause of prior, current, or future incidents", "a problem"));
                mTermsQuiz.add(24, new SyllabusQuestion("a problem that has been analysed but has not been resolved", "a known error"));
                break;

            case 2:

                // The 17 entries that follow fill positions 0 to 16.
                mNumberOfQuestions = 17;
                mDefPrefix = "What is";
                mTermPrefix = "What is";
                // "the user" (positions 3 and 16) and "the sponsor" (positions 2 and 12) each
                // appear twice with different phrases; as interned literals, each pair counts as
                // one answer in getAnswers.
                mTermsQuiz.add(0, new SyllabusQuestion("the role that defines the requirements for a service and takes responsibility for the outcomes of service consumption", "the customer"));
                mTermsQuiz.add(1, new SyllabusQuestion("a person or a group of people that has its own functions with responsibilities, authorities, and relationships to achieve its objectives", "an organization"));
                mTermsQuiz.add(2, new SyllabusQuestion("the role that authorizes budget for service consumption", "the sponsor"));
                mTermsQuiz.add(3, new SyllabusQuestion("the role that submits service requests", "the user"));
                mTermsQuiz.add(4, new SyllabusQuestion("a stakeholder responsible for providing services that are used by an organization", "a supplier"));
                mTermsQuiz.add(5, new SyllabusQuestion("a role responsible for maintaining good relationships with one or more customers", "the business relationship manager"));
                mTermsQuiz.add(6, new SyllabusQuestion("the role that embeds continual improvement into the way that people think and work", "a leader"));
                mTermsQuiz.add(7, new SyllabusQuestion("the role that leads and advocates continual improvement across the organization", "the continual improvement team"));
                mTermsQuiz.add(8, new SyllabusQuestion("a person or group responsible for authorizing a change", "the change authority"));
                mTermsQuiz.add(9, new SyllabusQuestion("a business unit or project to which costs are assigned", "a cost centre"));
                mTermsQuiz.add(10, new SyllabusQuestion("a role that is accountable for the delivery of a specific service", "a service owner"));
                mTermsQuiz.add(11, new SyllabusQuestion("a role performed by an organization in a service relationship to provide services to consumers", "a service provider"));
                mTermsQuiz.add(12, new SyllabusQuestion("an organization or individual that provides financial or other support for an initiative", "the sponsor"));
                mTermsQuiz.add(13, new SyllabusQuestion("a team with the responsibility to maintain normal operations, address users’ requests, " +
                        "and resolve incidents and problems related to specified products, services, or other configuration items", "a support team"));
                mTermsQuiz.add(14, new SyllabusQuestion("the point of communication between the service provider and all its users", "the service desk"));
                mTermsQuiz.add(15, new SyllabusQuestion("a person or organization that has an interest or involvement in an organization, product, service, practice, or other entity", "a stakeholder"));
                mTermsQuiz.add(16, new SyllabusQuestion("the role that uses services", "the user"));
                break;

            case 3:
                // The 26 entries that follow fill positions 0 to 25. Several phrases share an
                // answer, such as "a value stream" (positions 5, 6 and 25) and "the ITIL guiding
                // principles" (positions 0 and 1).
                mNumberOfQuestions = 26;
                mDefPrefix = "What is";
                mTermPrefix = "What is";
                mTermsQuiz.add(0, new SyllabusQuestion("the foundation for an organization’s culture and behaviour from strategic decision-making to day-to-day operations", "the ITIL guiding principles"));
                mTermsQuiz.add(1, new SyllabusQuestion("intended to help an organization adopt and adapt ITIL guidance", "the ITIL guiding principles"));
                mTermsQuiz.add(2, new SyllabusQuestion("a recommendation that guides an organization in all circumstances, regardless of changes in its goals, strategies, type of work, or management structure", "a guiding principle"));
                mTermsQuiz.add(3, new SyllabusQuestion("an operating model which outlines the key activities required to respond to demand and facilitate value realization through the creation and management of products and services", "the service value chain"));
                mTermsQuiz.add(4, new SyllabusQuestion("a step of the value chain that an organization takes in the creation of value", "an ITIL value chain activity"));
                mTermsQuiz.add(5, new SyllabusQuestion("a combination of the organization’s value chain activities", "a value stream"));
                mTermsQuiz.add(6, new SyllabusQuestion("a combination of practices and value chain activities to improve products and services and increase potential value for the consumers and the organization", "a value stream"));
                mTermsQuiz.add(7, new SyllabusQuestion("a representation of how the various components and activities of the organization work together to facilitate value creation", "the service value system"));
                mTermsQuiz.add(8, new SyllabusQuestion("a request from a user or a user’s authorized representative that initiates a service action which has been agreed as a normal part of service delivery", "service request"));
                mTermsQuiz.add(9, new SyllabusQuestion("a technique that involves many different stakeholders working together initially, until it becomes clear which of them is best placed to continue and which can move on to other tasks", "swarming"));
                mTermsQuiz.add(10, new SyllabusQuestion("used to help plan changes, assist in communication, avoid conflicts, and assign resources", "a change schedule"));
                mTermsQuiz.add(11, new SyllabusQuestion("a documented way to carry out an activity or a process", "a procedure"));
                mTermsQuiz.add(12, new SyllabusQuestion("a set of interrelated or interacting activities that transform inputs into outputs", "a process"));
                mTermsQuiz.add(13, new SyllabusQuestion("a configuration of an organization’s resources designed to offer value for a consumer", "a product"));
                mTermsQuiz.add(14, new SyllabusQuestion("a version of a service or other configuration item, or a collection of configuration items, that is made available for use", "a release"));
                mTermsQuiz.add(15, new SyllabusQuestion("any action required to deliver a service output to a user", "a service action"));
                mTermsQuiz.add(16, new SyllabusQuestion("the point of communication between the service provider and all its users", "the service desk"));
                mTermsQuiz.add(17, new SyllabusQuestion("a documented agreement between a service provider and a customer that identifies both services required and the expected level of service", "a service level agreement (SLA)"));
                mTermsQuiz.add(18, new SyllabusQuestion("a formal description of one or more services, designed to address the needs of a target consumer group", "a service offering"));
                mTermsQuiz.add(19, new SyllabusQuestion("a holistic approach to analysis that focuses on the way that a system’s constituent parts work, interrelate, and interact over time, and within the context of other systems", "systems thinking"));
                mTermsQuiz.add(20, new SyllabusQuestion("the sum of the functional and emotional interactions with a service and service provider as perceived by a user", "the user experience (UX)"));
                mTermsQuiz.add(21, new SyllabusQuestion("a detailed description to be followed in order to perform an activity", "a work instruction"));
                mTermsQuiz.add(22, new SyllabusQuestion("a solution that reduces or eliminates the impact of an incident or problem for which a full resolution is not yet available", "a workaround"));
                mTermsQuiz.add(23, new SyllabusQuestion("defined to ensure a holistic approach to service management", "the four dimensions model"));
                mTermsQuiz.add(24, new SyllabusQuestion("a set of organizational resources designed for performing work or accomplishing an objective", "a practice"));
                mTermsQuiz.add(25, new SyllabusQuestion("a series of steps an organization undertakes to create and deliver products and services to consumers", "a value stream"));
                break;

            case 4:
                mNumberOfQuestions = 26;
                // The two prefixes differ by direction. An even position asks "Which guiding
                // principle recommends uncovering waste?", and an odd one asks "Which is a key
                // consideration for the guiding principle collaborate and promote visibility?".
                mDefPrefix = "Which guiding principle recommends";
                mTermPrefix = "Which is a key consideration for the guiding principle";
                mTermsQuiz.add(0, new SyllabusQuestion("everything the organization does should link back, directly or indirectly, to value for itself, its customers, and other stakeholders", "focus on value"));
                mTermsQuiz.add(1, new SyllabusQuestion("concentrating on the consumer's revenue and growth", "focus on value"));
                mTermsQuiz.add(2, new SyllabusQuestion("that the first step is to determine who the service consumer is and who the key stakeholders are", "focus on value"));
                mTermsQuiz.add(3, new SyllabusQuestion("you should not start over without first considering what is already available to be leveraged", "start where you are"));
                mTermsQuiz.add(4, new SyllabusQuestion("recognizing that sometimes nothing from the current state can be re-used", "start where you are"));
                mTermsQuiz.add(5, new SyllabusQuestion("collecting data before deciding what can be re-used", "start where you are"));
                mTermsQuiz.add(6, new SyllabusQuestion("organizing work into smaller, manageable sections that can be executed and completed in a timely manner", "progress iteratively with feedback"));
                mTermsQuiz.add(7, new SyllabusQuestion("comprehending the whole but doing something", "progress iteratively with feedback"));
                mTermsQuiz.add(8, new SyllabusQuestion("involving the right people in the correct roles so that initiatives benefit from better buy-in, more relevance and increased likelihood of long-term success", "collaborate and promote visibility"));
                mTermsQuiz.add(9, new SyllabusQuestion("understanding the flow of work in progress", "collaborate and promote visibility"));
                mTermsQuiz.add(10, new SyllabusQuestion("identifying bottlenecks, as well as excess capacity", "collaborate and promote visibility"));
                mTermsQuiz.add(11, new SyllabusQuestion("uncovering waste", "collaborate and promote visibility"));
                mTermsQuiz.add(12, new SyllabusQuestion("selecting the right method and message for each audience to ensure success", "collaborate and promote visibility"));
                mTermsQuiz.add(13, new SyllabusQuestion("working in an integrated way to handle activities as a whole, rather than as separate parts", "think and work holistically"));
                mTermsQuiz.add(14, new SyllabusQuestion("using different heuristics when making decisions with different levels of complexity", "think and work holistically"));
                mTermsQuiz.add(15, new SyllabusQuestion("automation to support end-to-end visibility for the organization and provide an efficient means of integrated management", "think and work holistically"));
                mTermsQuiz.add(16, new SyllabusQuestion("that the four dimensions of service management are considered", "think and work holistically"));
                mTermsQuiz.add(17, new SyllabusQuestion("using the minimum number of steps to accomplish an objective", "keep it simple and practical"));
                mTermsQuiz.add(18, new SyllabusQuestion("using outcome-based thinking to produce practical solutions that deliver valuable outcomes", "keep it simple and practical"));
                mTermsQuiz.add(19, new SyllabusQuestion("eliminating processes, services, actions, or metrics that fail to provide value or produce a useful outcome", "keep it simple and practical"));
                mTermsQuiz.add(20, new SyllabusQuestion("designing rules to handle exceptions when creating a process or a service", "keep it simple and practical"));
                mTermsQuiz.add(21, new SyllabusQuestion("doing fewer things, but doing them better", "keep it simple and practical"));
                mTermsQuiz.add(22, new SyllabusQuestion("starting with an uncomplicated approach before carefully adding controls, activities, or metrics when it is seen that they are truly needed", "keep it simple and practical"));
                mTermsQuiz.add(23, new SyllabusQuestion("respecting the time of the people involved", "keep it simple and practical"));
                mTermsQuiz.add(24, new SyllabusQuestion("that technology should not always be relied upon without the capability of human intervention", "optimize and automate"));
                mTermsQuiz.add(25, new SyllabusQuestion("mapping out the standard and repeating processes and streamline where you can", "optimize and automate"));
                break;

            case 5:
                // Twelve entries, three for each of four answers, so when the pool covers the
                // whole bank, an even position always has exactly three other distinct answers to
                // use as wrong choices.
                mNumberOfQuestions = 12;
                mDefPrefix = "Which service management dimension";
                // This prefix ends with a colon, giving prompts such as "Which of the following
                // applies to service management dimension: partners and suppliers?".
                mTermPrefix = "Which of the following applies to service management dimension:";
                mTermsQuiz.add(0, new SyllabusQuestion("is focused on ensuring that an organization's systems of authority and communication, are well defined and support its overall strategy and operating model", "organizations and people"));
                mTermsQuiz.add(1, new SyllabusQuestion("recommends promoting a culture of trust and transparency that encourages the raising of issues before they have impacted customers", "organizations and people"));
                mTermsQuiz.add(2, new SyllabusQuestion("acknowledges that everyone should have a broad general knowledge of the other areas of the organization , combined with a deep specialization in certain fields", "organizations and people"));
                mTermsQuiz.add(3, new SyllabusQuestion("incorporates the relationships between different components of the SVS, such as the inputs and outputs of activities and practices", "information and technology"));
                mTermsQuiz.add(4, new SyllabusQuestion("is focused on the challenges presented by security and regulatory compliance requirements", "information and technology"));
                mTermsQuiz.add(5, new SyllabusQuestion("considers whether the organization has the right skills across its staff and suppliers to support and maintain the technology", "information and technology"));
                mTermsQuiz.add(6, new SyllabusQuestion("encompasses an organization’s relationships with other organizations that are involved in services", "partners and suppliers"));
                mTermsQuiz.add(7, new SyllabusQuestion("incorporates contracts and other agreements between the organization and its partners or suppliers", "partners and suppliers"));
                mTermsQuiz.add(8, new SyllabusQuestion("can be addressed by service integration and management (SIAM)", "partners and suppliers"));
                mTermsQuiz.add(9, new SyllabusQuestion("is concerned with how the various parts of the organization work in an integrated and coordinated way to enable value creation through products and services", "value streams and processes"));
                mTermsQuiz.add(10, new SyllabusQuestion("focuses on activities and how they are organized to enable value creation for all stakeholders ", "value streams and processes"));
                mTermsQuiz.add(11, new SyllabusQuestion("defines the activities, workflows, controls, and procedures needed to achieve agreed objectives", "value streams and processes"));
                break;

            case 6:
                // Seven entries at positions 0 to 6; positions 0 and 2 carry the same phrase
                // literal and so hold the same String object.
                mNumberOfQuestions = 7;
                // "What" followed by a phrase that starts with a verb gives prompts such as "What
                // is the ITIL concept that describes governance?".
                mDefPrefix = "What";
                mTermPrefix = "Which describes";
                mTermsQuiz.add(0, new SyllabusQuestion("has the purpose to ensure that the organization continually co-creates value with all stakeholders through the use and management of products and services", "the service value system"));
                mTermsQuiz.add(1, new SyllabusQuestion("is the ITIL concept that describes governance", "the service value system"));
                mTermsQuiz.add(2, new SyllabusQuestion("has the purpose to ensure that the organization continually co-creates value with all stakeholders through the use and management of products and services", "the service value system"));
                mTermsQuiz.add(3, new SyllabusQuestion("is the foundation for an organization’s culture and behaviour from strategic decision-making to day-to-day operations", "the ITIL guiding principles"));
                mTermsQuiz.add(4, new SyllabusQuestion("is intended to help an organization adopt and adapt ITIL guidance", "the ITIL guiding principles"));
                mTermsQuiz.add(5, new SyllabusQuestion("is defined to ensure a holistic approach to service management", "the four dimensions model"));
                mTermsQuiz.add(6, new SyllabusQuestion("is an operating model which outlines the key activities required to respond to demand and facilitate value realization through the creation and management of products and services", "the service value chain"));
                break;

            case 7:
                // Six entries, each with a different answer, so every other entry in the pool can
                // serve as a wrong choice.
                mNumberOfQuestions = 6;
                mDefPrefix = "Which value chain activity has the purpose";
                mTermPrefix = "What is the purpose of the value chain activity";
                mTermsQuiz.add(0, new SyllabusQuestion("to ensure a shared understanding of the vision, current status, and improvement direction for all dimensions, products and services across the organization", "plan"));
                mTermsQuiz.add(1, new SyllabusQuestion("to ensure continual improvement of products, services, and practices across all value chain activities and the four dimensions of service management", "improve"));
                mTermsQuiz.add(2, new SyllabusQuestion("to provide a good understanding of stakeholder needs, transparency, and continual engagement and good relationships with all stakeholders", "engage"));
                mTermsQuiz.add(3, new SyllabusQuestion("to ensure that products and services continually meet stakeholder expectations for quality, costs, and time to market", "design & transition"));
                mTermsQuiz.add(4, new SyllabusQuestion("to ensure that service components are available when and where they are needed and meet agreed specifications", "obtain/build"));
                mTermsQuiz.add(5, new SyllabusQuestion("to ensure that services are delivered and supported according to agreed specifications and stakeholders’ expectations", "deliver & support"));
                break;

            case 8:
                // Fifteen entries at positions 0 to 14, all with different answers.
                mNumberOfQuestions = 15;
                mDefPrefix = "Which practice has the purpose";
                mTermPrefix = "What is the purpose of";
                mTermsQuiz.add(0, new SyllabusQuestion("to protect the information needed by the organization to conduct its business", "information security management"));
                mTermsQuiz.add(1, new SyllabusQuestion("to establish and nurture the links between the organization and its stakeholders at strategic and tactical levels", "relationship management"));
                mTermsQuiz.add(2, new SyllabusQuestion("to ensure that the organization’s suppliers and their performances are managed appropriately to support the seamless provision of quality products and services", "supplier management"));
                mTermsQuiz.add(3, new SyllabusQuestion("to plan and manage the full lifecycle of all IT assets", "IT asset management"));
                mTermsQuiz.add(4, new SyllabusQuestion("to systematically observe services and service components, and record and report selected changes of state identified as events", "monitoring and event management"));
                mTermsQuiz.add(5, new SyllabusQuestion("to make new and changed services and features available for use", "release management"));
                mTermsQuiz.add(6, new SyllabusQuestion("to ensure that accurate and reliable information about the configuration of services, and the CIs that support them, is available when and where it is needed", "service configuration management"));
                mTermsQuiz.add(7, new SyllabusQuestion("to move new or changed hardware, software, documentation, processes, or any other component to live environments", "deployment management"));
                mTermsQuiz.add(8, new SyllabusQuestion("to align practices and services with changing business needs through the ongoing identification and improvement of services, service components and practices", "continual improvement"));
                mTermsQuiz.add(9, new SyllabusQuestion("to maximize the number of successful IT changes by ensuring that risks have been properly assessed, authorizing changes to proceed, and managing the change schedule", "change enablement"));
                mTermsQuiz.add(10, new SyllabusQuestion("to minimize the negative impact of incidents by restoring normal service operation as quickly as possible", "incident management"));
                mTermsQuiz.add(11, new SyllabusQuestion("to reduce the likelihood and impact of incidents by identifying actual and potential causes of incidents, and managing workarounds and known errors", "problem management"));
                mTermsQuiz.add(12, new SyllabusQuestion("to support the agreed quality of a service by handling all pre-defined, user-initiated service requests in an effective and user-friendly manner", "service request management"));
                mTermsQuiz.add(13, new SyllabusQuestion("to capture demand for incident resolution and service requests", "service desk"));
                mTermsQuiz.add(14, new SyllabusQuestion("to set clear business-based targets for service performance, so that the delivery of a service can be properly assessed, monitored, and managed", "service level management"));
                break;

            case 9:
                // Twenty-six entries at positions 0 to 25, spread over seven answers; "the service
                // desk" alone appears seven times.
                mNumberOfQuestions = 26;
                mDefPrefix = "Which practice";
                mTermPrefix = "Which statement about a practice describes";
                mTermsQuiz.add(0, new SyllabusQuestion("includes the classification and ownership of queries and requests from users", "the service desk"));
                mTermsQuiz.add(1, new SyllabusQuestion("identifies metrics that reflect the customer’s experience of a service", "service level management"));
                mTermsQuiz.add(2, new SyllabusQuestion("provides a single point of contact for users", "the service desk"));
                mTermsQuiz.add(3, new SyllabusQuestion("is the responsibility of everyone in the organization", "continual improvement"));
                mTermsQuiz.add(4, new SyllabusQuestion("recommends selecting a few key methods to facilitate more change at a quicker rate", "continual improvement"));
                mTermsQuiz.add(5, new SyllabusQuestion("suggests Lean, Agile and DevOps as approaches to consider", "continual improvement"));
                mTermsQuiz.add(6, new SyllabusQuestion("recommends that organizations should develop competencies in methods and techniques that meet their needs", "continual improvement"));
                mTermsQuiz.add(7, new SyllabusQuestion("asks the question 'Where do we want to be'", "continual improvement"));
                mTermsQuiz.add(8, new SyllabusQuestion("makes the peer review a top predictor of high performance", "change enablement"));
                mTermsQuiz.add(9, new SyllabusQuestion("investigates and analyses incidents to identify the causes, develop workarounds, and recommend longer-term resolution", "problem management"));
                mTermsQuiz.add(10, new SyllabusQuestion("reduces the number and impact of future incidents", "problem management"));
                mTermsQuiz.add(11, new SyllabusQuestion("documents workarounds in problem records", "problem management"));
                mTermsQuiz.add(12, new SyllabusQuestion("reviews and improves workarounds after problem analysis has been completed", "problem management"));
                mTermsQuiz.add(13, new SyllabusQuestion("ensures issues are acknowledge, classified, owned and actioned", "the service desk"));
                mTermsQuiz.add(14, new SyllabusQuestion("is focused on providing support for ‘people and business’ rather than simply technical issues", "the service desk"));
                mTermsQuiz.add(15, new SyllabusQuestion("can be accessed peer-to-peer via forums", "the service desk"));
                mTermsQuiz.add(16, new SyllabusQuestion("has two principle models: centralized and virtual", "the service desk"));
                mTermsQuiz.add(17, new SyllabusQuestion("requires the key skill of being able to fully understand and diagnose a specific incident in terms of business priority", "the service desk"));
                mTermsQuiz.add(18, new SyllabusQuestion("establishes a shared view of the services and target service levels with customers", "service level management"));
                mTermsQuiz.add(19, new SyllabusQuestion("captures and reports on service issues", "service level management"));
                mTermsQuiz.add(20, new SyllabusQuestion("fulfils standard changes", "service request management"));
                mTermsQuiz.add(21, new SyllabusQuestion("standardizes and automates it's work to the greatest degree possible", "service request management"));
                mTermsQuiz.add(22, new SyllabusQuestion("has policies for redirecting incidents and change requests", "service request management"));
                mTermsQuiz.add(23, new SyllabusQuestion("provides support for managing feedback, compliments and complaints from users", "service request management"));
                mTermsQuiz.add(24, new SyllabusQuestion("may involve the initiation of disaster recovery", "incident management"));
                mTermsQuiz.add(25, new SyllabusQuestion("provides visibility of the organization's services by capturing and reporting on service performance", "service level management"));
                break;

            // Any unlisted quiz number gets four identical "error" entries while the count is set
            // to 1. After resetQuiz the pool holds only position 0, whose answer is the same
            // literal as the correct one, so the preset texts Policy, Strategy and Target stay as
            // the wrong choices.
            default:

                mNumberOfQuestions = 1;
                mDefPrefix = "Error";
                mTermPrefix = "Error";
                mTermsQuiz.add(0, new SyllabusQuestion("error", "error"));
                mTermsQuiz.add(1, new SyllabusQuestion("error", "error"));
                mTermsQuiz.add(2, new SyllabusQuestion("error", "error"));
                mTermsQuiz.add(3, new SyllabusQuestion("error", "error"));
                break;
        }
    }

    /**
     * Builds the prompt for the current position from one prefix and one field of the entry. For
     * example, in quiz 8 an odd position holding the "IT asset management" entry reads "What is
     * the purpose of IT asset management?". mQuestionNumber must be a valid index into the bank,
     * or the list lookup throws IndexOutOfBoundsException.
     */
    String getQuestionText() {
        // Even positions (0, 2, 4 and so on) show the long phrase and expect the term; odd
        // positions show the term and expect the phrase, so the direction alternates with every
        // nextQuestion.
        if (mQuestionNumber % 2 == 0)
            return mDefPrefix + " " + mTermsQuiz.get(mQuestionNumber).mDef + "?";
        else
            return mTermPrefix + " " + mTermsQuiz.get(mQuestionNumber).mTerm + "?";

    }

    /**
     * Returns four choices with capitalised first letters in random order and records in
     * mCorrectAnswer which one is right. The correct text is placed in slot 0 of a working array,
     * and the other three slots are filled from the shuffled mIndex positions, skipping any
     * candidate that matches a slot already held. If too few distinct candidates exist, the preset
     * texts stay in place. mIndex must already exist, and this method must be called for the
     * current position before checkAnswer.
     */
    List<String> getAnswers() {

        // Shuffle the questions
        Collections.shuffle(mIndex);

        // Working array of exactly four choices. Because the loops below take the first acceptable
        // candidates in pool order, shuffling mIndex first gives a different set of wrong choices
        // on each call.
        String[] answers;
        List<String> newAnswers = new ArrayList<>();

        // Even position: the user sees the long phrase and picks the short term, so all four
        // choices are terms.
        if (mQuestionNumber % 2 == 0) {
            // Preset wrong choices; slots 1 to 3 keep these texts unless the loop below finds
            // enough distinct terms.
            answers = new String[]{"Policy", "Strategy", "Target", "Objective"};

            // We only want to add the correct answer once.
            // This ensures none of the wrong answers is a repeat
            answers[0] = mTermsQuiz.get(mQuestionNumber).mTerm;

            // a is the next slot to fill, from 1 up to 3; once it reaches 4, the remaining pool
            // entries pass without effect.
            int a = 1;
            for (int i = 0; i < mIndex.size(); i++) {
                // A candidate term is taken only if it is a different String object from all four
                // current slots. All bank texts are literals, so equal texts are the same interned
                // object and count as duplicates. Example: in quiz 5, at a position whose answer
                // is "partners and suppliers", the other two entries with that answer are skipped,
                // and so is a second "organizations and people" once one has been taken, leaving
                // one of each other dimension.
                if (a < 4 && mTermsQuiz.get(mIndex.get(i)).mTerm != answers[0] && mTermsQuiz.get(mIndex.get(i)).mTerm != answers[1] && mTermsQuiz.get(mIndex.get(i)).mTerm != answers[2] && mTermsQuiz.get(mIndex.get(i)).mTerm != answers[3]) {
                    answers[a] = mTermsQuiz.get(mIndex.get(i)).mTerm;
                    a++;
                }
            }
            // Only the first character is upper-cased, so "the service desk" becomes "The service
            // desk". The correct-slot search below uses equalsIgnoreCase, so it still matches.
            // Each text needs at least one character, because substring(0, 1) throws on an empty
            // string.
            newAnswers.add(0, answers[0].substring(0, 1).toUpperCase() + answers[0].substring(1));
            newAnswers.add(1, answers[1].substring(0, 1).toUpperCase() + answers[1].substring(1));
            newAnswers.add(2, answers[2].substring(0, 1).toUpperCase() + answers[2].substring(1));
            newAnswers.add(3, answers[3].substring(0, 1).toUpperCase() + answers[3].substring(1));

        } else {
            // Odd position: the user sees the short term and picks the long phrase, so these four
            // preset phrases start in slots 0 to 3, and slot 0 is then replaced with the correct
            // phrase.
            answers = new String[]{"a course or principle of action adopted or proposed by an organization or individual", "a plan of action designed to achieve a long-term or overall aim", "an objective or result towards which efforts are directed", "a thing aimed at or sought; a goal"};

            // We only want to add the correct answer once.
            // This ensures none of the wrong answers is a repeat
            answers[0] = mTermsQuiz.get(mQuestionNumber).mDef;

            // Same slot counter as in the even branch: it fills slots 1 to 3, then stops taking
            // candidates.
            int a = 1;
            for (int i = 0; i < mIndex.size(); i++) {
                // Besides rejecting phrases already in a slot, this also rejects any entry that
                // shares the current answer, so a second phrase for the same term is never offered
                // as a wrong choice. In quiz 7, asking "What is the purpose of the value chain
                // activity plan?" draws only phrases of the other five activities; in quiz 9, none
                // of the seven "the service desk" phrases can appear as wrong choices when that
                // term is asked.
                if (a < 4 && mTermsQuiz.get(mIndex.get(i)).mDef != answers[0] && mTermsQuiz.get(mIndex.get(i)).mDef != answers[1] && mTermsQuiz.get(mIndex.get(i)).mDef != answers[2] && mTermsQuiz.get(mIndex.get(i)).mDef != answers[3] && mTermsQuiz.get(mIndex.get(i)).mTerm != mTermsQuiz.get(mQuestionNumber).mTerm) {
                    answers[a] = mTermsQuiz.get(mIndex.get(i)).mDef;
                    a++;
                }
            }
            // Same first-letter capitalisation as in the even branch.
            newAnswers.add(0, answers[0].substring(0, 1).toUpperCase() + answers[0].substring(1));
            // Each add at index 0 pushes earlier items back, so the list ends up in reverse slot
            // order (slot 3 first, slot 0 last); the shuffle that follows makes that order
            // irrelevant.
            newAnswers.add(0, answers[1].substring(0, 1).toUpperCase() + answers[1].substring(1));
            newAnswers.add(0, answers[2].substring(0, 1).toUpperCase() + answers[2].substring(1));
            newAnswers.add(0, answers[3].substring(0, 1).toUpperCase() + answers[3].substring(1));
        }

        // Mix up the answers
        Collections.shuffle(newAnswers);

        // What is the correct answer
        if (mQuestionNumber % 2 == 0) {
            // Scans the shuffled list for the correct term while ignoring case, which undoes the
            // capitalisation; if "Plan" landed at index 2, mCorrectAnswer becomes 3.
            if (newAnswers.get(0).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mTerm)) {
                // Slots are numbered from 1 here, so checkAnswer expects the user's choice as a
                // number from 1 to 4.
                this.mCorrectAnswer = 1;
            } else if (newAnswers.get(1).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mTerm)) {
                this.mCorrectAnswer = 2;
            } else if (newAnswers.get(2).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mTerm)) {
                this.mCorrectAnswer = 3;
            } else if (newAnswers.get(3).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mTerm)) {
                this.mCorrectAnswer = 4;
            } else {
                //Answer wasn't in the list!
                this.mCorrectAnswer = 0;
            }
        } else {
            // Same search, against the long phrase, for odd positions.
            if (newAnswers.get(0).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mDef)) {
                this.mCorrectAnswer = 1;
            } else if (newAnswers.get(1).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mDef)) {
                this.mCorrectAnswer = 2;
            } else if (newAnswers.get(2).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mDef)) {
                this.mCorrectAnswer = 3;
            } else if (newAnswers.get(3).equalsIgnoreCase(mTermsQuiz.get(mQuestionNumber).mDef)) {
                this.mCorrectAnswer = 4;
            } else {
                //Answer wasn't in the list!
                this.mCorrectAnswer = 0;
            }
        }
        // The returned list holds the capitalised texts, while getCorrectAnswer returns the raw
        // bank text for the same position.
        return newAnswers;
    }

    /**
     * Returns the score as a whole percentage of the bank size, using Math.round on a float. For
     * example, 13 correct out of 17 gives 13 / 17 * 100 = 76.47, returned as 76, and 25 of 26
     * gives 96.15, returned as 96.
     */
    int getPercentageScore() {

        int percentageScore;

        // Returns 0 without dividing when nothing has been scored or the bank size is 0, so the
        // division below never gets a zero divisor.
        if (mScore == 0 || mNumberOfQuestions == 0) {
            percentageScore = 0;
        } else {
            // Casting mScore to float before dividing avoids integer division, which would give 0
            // for any score below the total.
            percentageScore = Math.round((float) mScore / mNumberOfQuestions * 100);
        }

        return percentageScore;

    }

    int getScore() {
        return mScore;
    }

// Get question number
    int getQuestion() {
        return mQuestionNumber;
    }

    int getNumberOfQuestions() {
        return mNumberOfQuestions;
    }

    /**
     * Advances by one with no upper bound. The caller must compare against getNumberOfQuestions
     * before reading the next question, because a position past the end of the bank makes the list
     * lookups throw.
     */
    void nextQuestion() {
        mQuestionNumber = mQuestionNumber + 1;
    }


    /**
     * Jumps straight to a position with no range check; the value picks the entry and, through its
     * parity, the question direction.
     */
    void setQuestion(int question){
        mQuestionNumber = question;
    }


    /**
     * Starts a fresh run: clears the position and score, shuffles the bank in place so positions
     * map to new entries, then builds a pool of every position from 0 to mNumberOfQuestions - 1.
     * The shuffle has to come before the run's questions, since each question is read by position.
     * mCorrectAnswer is not cleared, so getAnswers must run again before checkAnswer.
     */
    void resetQuiz() {
        mQuestionNumber = 0;
        mScore = 0;
        Collections.shuffle(mTermsQuiz);
        // A new list replaces any pool set by resetExam, widening it back to the whole bank.
        mIndex = new ArrayList<>();
        for (int i = 0; i < mNumberOfQuestions; i++) {
            mIndex.add(i);
        }
    }

    /**
     * Limits the wrong-choice pool to positions start through end inclusive; start 3 and end 7
     * give 3, 4, 5, 6 and 7. Unlike resetQuiz, it leaves the position, score and bank order
     * unchanged. If end is below start, the pool is empty and getAnswers keeps all three preset
     * wrong choices; positions outside the bank make getAnswers throw.
     */
    void resetExam(int start, int end) {

        mIndex = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            mIndex.add(i);
        }
    }

    /**
     * True when the 1-based choice equals the slot recorded by the latest getAnswers call; it does
     * not touch the score, which changes only through incrementScore.
     */
    boolean checkAnswer(int userAnswer) {
        return userAnswer == this.mCorrectAnswer;
    }

    /**
     * Adds one point; nothing in this class links it to checkAnswer, so the score counts only what
     * the caller credits.
     */
    void incrementScore() {
        mScore = mScore + 1;
    }

    /**
     * Returns the raw bank text for the current position, without the capitalisation applied in
     * getAnswers, using the same parity rule as getQuestionText: the term for even positions and
     * the long phrase for odd ones.
     */
    String getCorrectAnswer() {
        if (mQuestionNumber % 2 == 0){
            return mTermsQuiz.get(mQuestionNumber).mTerm;
        }
        else {
            return mTermsQuiz.get(mQuestionNumber).mDef;
        }

    }

    int getQuizNumber() {
        return mQuizNumber;
    }
}
