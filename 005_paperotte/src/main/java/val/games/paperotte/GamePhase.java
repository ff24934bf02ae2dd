package val.games.paperotte;

import val.gp2x.GP2x;

/**
 * Interfaccia di esecuzione del gioco generica.
 * <P>Permette di implementare le varie fasi del gioco in modo indipendente
 * tra loro.
 */
public interface GamePhase
{
    /**
     * Valore di errore<BR>
     * Significa che si è verificato un errore nell'inizializzazione della
     * fase di gioco.<BR>
     * <P>Questo valore viene restituito dal metodo
     * {@link #configure configure}
     */
    public final static int GAMEPHASE_ERROR = 242;

    /**
     * Valore di OK<BR>
     * Significa che tutto si è svolto secondo gli schemi previsti.<BR>
     * <P>Questo valore viene restituito dal metodo
     * {@link #mainloop mainloop} se la partita è stata condotta
     * fino alla fine
     */
    public final static int GAMEPHASE_OK = 240;

    /**
     * Valore che rappresenta la situazione in cui si vuole chiudere questo
     * stadio di gioco ma non si esce dal gioco.
     * <P>Questo valore viene restituito dal metodo
     * {@link #mainloop mainloop} se si vuvle abbandonare il livello
     * di gioco e ritornare al menu principale.
     */
    public final static int GAMEPHASE_KO = 241;

    /** Valore di QUIT<BR>
     * Significa che si preme quit in una fase qualsiasi del gioco<BR>
     * <P>Questo valore viene restituito dal metodo
     * {@link #mainloop mainloop} se si è deciso di voler uscire dal gioco.
     */
    public final static int GAMEPHASE_QUIT = 245;

    /** Valore di PAUSE<BR>
     * Significa che il gioco è stato messo in pausa.
     * <P>Questo valore viene restituito dal metodo
     * {@link #mainloop mainloop} quando si richiede il menu pausa.
     */
    public final static int GAMEPHASE_PAUSE = 246;

    /**
     * Esegue inizializzazioni in funzione della GamePhase.
     * <P>Questa metodo viene utilizzato durante l'inizializzazione di un
     * nuovo livello/fase di gioco.
     * @param gp2x Permette di effettuare il rendering su GP2x
     * @param sharedData Informazioni condivise con le altre fasi di gioco
     * @return Un valore che rapprenta la corretta completezza dell'operazione:
     *      <LI> {@link #GAMEPHASE_ERROR GAMEPHASE_ERROR} se si è verificato
     *              un errore di inizializzazione.
     *      <LI> {@link #GAMEPHASE_OK GAMEPHASE_OK} se l'operazione
     *              è stata effettuata con successo.
     */
    public int configure(GP2x gp2x, GameData sharedData);

    /**
     * Un gioco in pausa è in grado di riprendere la partita a partire
     * da un certo punto, questo metodo viene chiamato prima di riprendere
     * il loop del metodo {@link #mainloop mainloop}.
     */
    public int prepare_resume();

    /**
     * Rappresenta il loop dell'esecuzione di un gioco, il ritorno di questo
     * metodo è un valore che rappresenta uno stadio di esecuzione
     * ({@link #GAMEPHASE_OK} o {@link #GAMEPHASE_KO}) o una modalità
     * di esecuzione ({@link #GAMEPHASE_QUIT} o {@link #GAMEPHASE_PAUSE})
     */
    public int mainloop();

    /**
     * Nel metodo <CODE>finish</CODE> viene chiusa l'esecuzione della fase
     * di gioco, si potrebbe implementare il rilascio di tutte le risorse.
     * @return Un valore che rapprenta la corretta completezza dell'operazione:
     *      <LI> {@link #GAMEPHASE_ERROR GAMEPHASE_ERROR} se si è verificato
     *              un errore in uscita.
     *      <LI> {@link #GAMEPHASE_OK GAMEPHASE_OK} se l'operazione
     *              è stata effettuata con successo.
     */
    public int finish();
}
